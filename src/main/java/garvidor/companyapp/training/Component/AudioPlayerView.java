/*
 * Compound view that inflates a play/pause button, loading spinner, seek bar, time label and speed
 * label, and drives one lazily created MediaPlayer from a URL. setSource only stores the URL; the
 * first toggle prepares asynchronously and starts playing once prepared, and later toggles pause
 * or resume. A main-thread Runnable reposts itself every 250 ms to move the seek bar and time
 * while playing, and skips updates while the user drags. The prepared and loading flags gate every
 * player call, and release stops polling and frees the player.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import java.util.Locale;

import garvidor.companyapp.training.R;

public class AudioPlayerView extends FrameLayout {

    private ImageView ivToggle;
    private ProgressBar pbLoading;
    private SeekBar seekBar;
    private CustomTextView tvTime;
    private CustomTextView tvSpeed;

    private MediaPlayer mediaPlayer;
    private String source;
    /**
     * True only between onPrepared and the next setSource, error or release.
     */
    private boolean prepared = false;
    /**
     * True while prepareAsync is pending; toggle ignores taps meanwhile.
     */
    private boolean loading = false;
    /**
     * Set while the thumb is held so polling does not pull it away from the user's finger.
     */
    private boolean userSeeking = false;

    /**
     * Indexed by speedIndex, which wraps with modulo.
     */
    private final float[] speeds = {1f, 1.5f, 2f};
    private int speedIndex = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards keep it from touching a missing or unprepared player.
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying() && !userSeeking) {
                int pos = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(pos);
                tvTime.setText(formatTime(pos));
            }
            // Reposts regardless of state, so it keeps running through pauses until release
            // removes it.
            handler.postDelayed(this, 250);
        }
    };

    public AudioPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Static entry points that ClickDispatcher calls for kinds 0 and 1.
     */
    public static void handleToggleClick(AudioPlayerView view, View v) {
        view.toggle();
    }

    public static void handleSpeedClick(AudioPlayerView view, View v) {
        view.cycleSpeed();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_audio_player, this, true);
        ivToggle = findViewById(R.id.iv_player_toggle);
        pbLoading = findViewById(R.id.pb_player_loading);
        seekBar = findViewById(R.id.sb_player);
        tvTime = findViewById(R.id.tv_player_time);
        tvSpeed = findViewById(R.id.tv_player_speed);

        ivToggle.setOnClickListener(new ClickDispatcher(this, 0));
        tvSpeed.setOnClickListener(new ClickDispatcher(this, 1));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // Only drags update the label here; during playback the Runnable updates it.
                if (fromUser) tvTime.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                userSeeking = false;
                if (mediaPlayer != null && prepared) {
                    // Seeking happens once when the thumb is let go, and only on a prepared
                    // player.
                    mediaPlayer.seekTo(sb.getProgress());
                }
            }
        });
    }

    /**
     * Nothing loads here; the next toggle prepares the new URL, and reset drops the old one.
     */
    public void setSource(String url) {
        this.source = url;
        prepared = false;
        showLoading(false);
        if (mediaPlayer != null) mediaPlayer.reset();
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showPlaying(false);
        }
    }

    public void release() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void toggle() {
        // Taps do nothing without a source or while preparing.
        if (source == null || loading) return;
        if (!prepared) {
            preparePlayer();
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showPlaying(false);
        } else {
            mediaPlayer.start();
            showPlaying(true);
            handler.post(progressRunnable);
        }
    }

    private void preparePlayer() {
        try {
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            // Reset returns a new or reused player to idle, where setDataSource is allowed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(source);
            showLoading(true);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                showLoading(false);
                // Duration is in milliseconds, so seek bar progress maps straight to positions.
                seekBar.setMax(mp.getDuration());
                // Runs after prepared is set, since applySpeed needs it; a speed picked before
                // preparing takes effect here.
                applySpeed();
                mp.start();
                showPlaying(true);
                handler.post(progressRunnable);
            });
            // prepared stays true, so the next toggle calls start, which replays from the
            // beginning.
            mediaPlayer.setOnCompletionListener(mp -> {
                showPlaying(false);
                seekBar.setProgress(0);
                tvTime.setText(formatTime(0));
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                prepared = false;
                showLoading(false);
                showPlaying(false);
                // Returning true marks the error handled, so the completion listener is not called
                // as well.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Clearing loading lets the user retry after a failed setDataSource.
            showLoading(false);
            e.printStackTrace();
        }
    }

    private void cycleSpeed() {
        // Example: from index 2 (2x), (2 + 1) % 3 = 0 gives 1x.
        speedIndex = (speedIndex + 1) % speeds.length;
        float s = speeds[speedIndex];
        // Whole speeds print without decimals ("1x", "2x"); others print as the float, "1.5x".
        tvSpeed.setText(s == (long) s
                ? String.format(Locale.US, "%dx", (long) s)
                : String.format(Locale.US, "%sx", s));
        applySpeed();
    }

    private void applySpeed() {
        if (mediaPlayer == null || !prepared) return;
        try {
            boolean wasPlaying = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speeds[speedIndex]));
            // Setting a non-zero speed starts a paused player, so it is paused again if it was not
            // playing.
            if (!wasPlaying) mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPlaying(boolean playing) {
        ivToggle.setImageResource(playing ? R.drawable.ic_player_pause : R.drawable.ic_player_play);
    }

    private void showLoading(boolean on) {
        loading = on;
        // The spinner takes the toggle button's place while loading.
        pbLoading.setVisibility(on ? VISIBLE : GONE);
        ivToggle.setVisibility(on ? GONE : VISIBLE);
    }

    private String formatTime(int ms) {
        // Example: 125000 ms is 125 s, shown as "02:05"; minutes are not capped, so one hour shows
        // "60:00".
        int s = ms / 1000;
        int m = s / 60;
        s = s % 60;
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
