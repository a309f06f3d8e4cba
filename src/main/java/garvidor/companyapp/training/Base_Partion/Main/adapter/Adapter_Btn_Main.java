/*
 * Shows the main screen's grid of menu buttons from a list of Obj_Btn items and routes each tap.
 * getItemViewType asks Frg_Main whether a position is horizontal, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder sizes, colours and labels each row and sends its click to
 * handleBindClick. setData must supply the list and the dictionary and quiz objects first, because
 * getItemCount and the click branches read them directly.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Btn_Main extends RecyclerView.Adapter<Adapter_Btn_Main.ViewHolder> {

    private Context contInst;
    private List<Obj_Btn> listinfo;
    /**
     * Dialog created by showdialogin. Both of its buttons dismiss it through this field, so the
     * field is set only after the first login prompt.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Set by setData. handleBindClick calls init on these before it starts the module's screen.
     */
    private AppDictionary appDictionary;
    private AppQuiz appQuiz;

    public Adapter_Btn_Main(Context context) {
        contInst = context;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == 2)
            v = LayoutInflater.from(contInst).inflate(R.layout.item_btn_horizental, parent, false);
        else
            v = LayoutInflater.from(contInst).inflate(R.layout.item_btn2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.itemLayout.getLayoutParams();
        // Row height is a quarter of Global.getSizeScreen minus a quarter of the _100mdp
        // dimension, each part divided as an integer. For a value of 1080 and a dimension of 100
        // px this gives 270 - 25 = 245.
        params.height = ((Global.getSizeScreen(contInst) / 4)) - ((int) contInst.getResources().getDimension(R.dimen._100mdp)) / 4;
        holder.itemLayout.setLayoutParams(params);

        final Obj_Btn obj = listinfo.get(position);
        holder.title.setText(obj.title);

        // A gradient replaces the background drawable and the tint is cleared, because a recycled
        // holder can still carry an earlier row's colour filter.
        if (obj.bgGradiant != null) {
            holder.itemLayout.setBackgroundDrawable(obj.bgGradiant);
            holder.background.clearColorFilter();
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_item_main);

            // A bgcolor of 0 counts as unset, so the card_background colour is used instead.
            if (obj.bgcolor != 0) {
                holder.background.setColorFilter(obj.bgcolor);
            } else {
                holder.background.setColorFilter(contInst.getResources().getColor(R.color.card_background), PorterDuff.Mode.SRC_IN);
            }
        }

        // Both flags share one label. When an item is both VIP and soon, the VIP text is set last
        // and wins.
        if (obj.isVip || obj.soon) {
            holder.soonLabel.setVisibility(View.VISIBLE);
            holder.soonLabel.setText("بزودی");
            if (obj.isVip)
                holder.soonLabel.setText("VIP");
        } else {
            holder.soonLabel.setVisibility(View.GONE);
        }

        holder.icon.setImageDrawable(obj.icon);

        holder.clickArea.setOnClickListener(view -> handleBindClick(position, view));

        // Badge visibility is set both ways on every bind, so recycled rows drop the previous
        // item's badge.
        holder.badge.setVisibility(obj.hasBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks run in a fixed order: login-required with no login, then soon, then a type extra of
     * dictionary or quiz, then the item's own intent. The module branches cast contInst to
     * Activity, so the adapter needs an Activity context. Any item that gets past the first two
     * checks needs a non-null intent.
     */
    private void handleBindClick(int position, View view) {
        if (listinfo.get(position).forceLogin && !sharedPreference.isLoggedIn()) {
            showdialogin(contInst);
        } else if (listinfo.get(position).soon) {
            Toast.makeText(contInst, "بزودی", Toast.LENGTH_SHORT).show();
        } else if (listinfo.get(position).intent.getStringExtra("type") != null
                && listinfo.get(position).intent.getStringExtra("type").equals("dictionary")) {
            appDictionary.init(contInst);
            OptionDic.start((Activity) contInst, sharedPreference.getBaseUrlDictionary(),
                    "YOUR_DICTIONARY_APP_KEY", 20);
        } else if (listinfo.get(position).intent.getStringExtra("type") != null
                && listinfo.get(position).intent.getStringExtra("type").equals("quiz")) {
            appQuiz.init(contInst);
            Option.start((Activity) contInst, sharedPreference.getApiUrl(), sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), "");
        } else {
            Intent intent = listinfo.get(position).intent;
            contInst.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Type 2 selects item_btn_horizental in onCreateViewHolder. Every other position gets type
        // 1 and item_btn2.
        if (Frg_Main.isHorizentalView(position))
            return 2;

        return 1;
    }

    /**
     * Only stores the references and makes no notify call, so an attached adapter must be
     * refreshed by the caller.
     */
    public void setData(List<Obj_Btn> listinfo, AppDictionary appDictionary, AppQuiz appQuiz) {
        this.listinfo = listinfo;
        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;
    }

    public List<Obj_Btn> getData() {
        return listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View badge;
        public View itemLayout;
        public ImageView icon;
        public ImageView background;
        public TextView title;
        public TextView soonLabel;
        public View clickArea;

        public ViewHolder(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View v) {
            badge = v.findViewById(R.id.vBadge);
            icon = (ImageView) v.findViewById(R.id.ivIcon);
            background = (ImageView) v.findViewById(R.id.ivBg);
            title = (TextView) v.findViewById(R.id.tvTitle);
            soonLabel = (TextView) v.findViewById(R.id.tvSoon);
            itemLayout = v.findViewById(R.id.llItem);
            clickArea = v.findViewById(R.id.llOnClick);
        }
    }

    /**
     * Static entry that forwards to handleDialogClick for the given adapter.
     */
    public static void onButtonClick(Adapter_Btn_Main adapter, Context mContext, View view) { adapter.handleDialogClick(mContext, view); }

    /**
     * Dismisses the login prompt and opens Act_Login. It needs showdialogin to have set
     * Dialog_CustomeInst first.
     */
    private void handleDialogClick(Context mContext, View view) {
        Dialog_CustomeInst.dismiss();
        mContext.startActivity(new Intent(contInst, Act_Login.class));
    }

    /**
     * Builds a new dialog on each call. OK goes to handleDialogClick and cancel only dismisses.
     */
    private void showdialogin(Context mContext) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> handleDialogClick(mContext, view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

}
