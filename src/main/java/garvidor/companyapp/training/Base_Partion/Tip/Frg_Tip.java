/*
 * Shows the channel list: every time the tab resumes it checks the network and asks the server for
 * channels with the stored uuid and token, then replaces the whole list with the answer. One list
 * instance is shared with the adapter, so this fragment changes it in place and then notifies.
 * Three panels share the space: loading, no network and retry; a failure with rows already shown
 * only raises a Toast. Requests go into a CompositeDisposable cleared in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Tip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The "پیشنهاد تخصصی" tab of the main screen: the list of channels. A free channel, or one the
 * user's subscription opens, leads to the channel; the others lead to the subscription screen.
 */
public class Frg_Tip extends BaseFragment implements Adapter_Channel.OnclickListener {

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The very list handed to the adapter in onCreateView; it is never replaced, only cleared and
     * refilled.
     */
    private final List<Obj_Channel> listinfo = new ArrayList<>();
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_Channel adapter;

    public RecyclerView recyclerView;
    public TextView tvNoChannel;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    /**
     * An empty arguments bundle; the fragment reads none.
     */
    public static Frg_Tip newInstance() {
        Bundle args = new Bundle();
        Frg_Tip fragment = new Frg_Tip();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_tip, container, false);
        contInst = requireActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        recyclerView = view.findViewById(R.id.rv_channels);
        tvNoChannel = view.findViewById(R.id.tv_no_channel);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);
        // Both the retry panel's button and the no-network panel's button just run load again.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> load());
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> load());

        // The adapter reads its list and calls its listener unguarded, so both are set before it
        // is shown.
        adapter = new Adapter_Channel(contInst);
        adapter.setListener(this);
        adapter.setData(listinfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Loads each time the tab is shown, so access bought meanwhile is seen at once. */
    @Override
    public void onResume() {
        // onCreateView starts no request, so this is also the first load.
        super.onResume();
        load();
    }

    private void load() {
        if (!Global.NetworkConnection(contInst)) {
            // Offline, no request is made; only the no-network panel is made visible, and the list
            // is left as it was.
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The spinner shows only while nothing is listed, so a reload on resume keeps the old rows
        // visible until the new ones arrive.
        rlLoading.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A thrown error (no answer at all) shows errorserver, while a bad answer in onChannels
        // shows error_server_Failure.
        disposable.add(((Global) contInst.getApplication()).getGitHubComponent().retrofitApiInterface()
                .getChannels(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onChannels, e -> showError(R.string.errorserver)));
    }

    private void onChannels(Response<Ser_Channel> response) {
        rlLoading.setVisibility(View.GONE);
        // A status other than 200 or an empty body keeps the current rows and goes to showError.
        if (response.code() != 200 || response.body() == null) {
            showError(R.string.error_server_Failure);
            return;
        }
        // Cleared first so each reload replaces the rows rather than appending a second copy; a
        // null data list leaves it empty, which shows tvNoChannel.
        listinfo.clear();
        if (response.body().getData() != null) {
            listinfo.addAll(response.body().getData());
        }
        adapter.notifyDataSetChanged();
        tvNoChannel.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** With nothing shown the retry panel is the way forward; otherwise a Toast keeps the list. */
    private void showError(int message) {
        rlLoading.setVisibility(View.GONE);
        if (listinfo.isEmpty()) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(contInst, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A channel was opened: its new posts count as seen, so its badge goes. */
    @Override
    public void set_clicked(int position, int count) {
        // Only a row with a badge is touched; example: clicking position 2 with count 3 sets that
        // item's count to 0 and redraws just row 2.
        if (count > 0) {
            listinfo.get(position).setCount(0);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
