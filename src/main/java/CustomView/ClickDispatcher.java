/*
 * Routes one View click to one of nineteen static handlers, chosen by an integer fixed at
 * construction. The creator supplies the index with a target and a payload. onClick casts both to
 * the types the chosen handler expects and passes them on with the clicked view. Indices 0 through
 * 17 each map to one handler, and any other value reaches the webinar dialog handler after the
 * switch. The fields are final, so one instance always runs the same handler.
 */
package CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Category;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Quizze;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;
import com.garvidor.barexamlibrary.interfaces.OnClickListener;
import com.garvidor.barexamlibrary.ui.view.adapter.answer_list.AnswerAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.category_list.CategoryAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.download_file_list.DownloadFileAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.slider_list.AdapterImageSlider;
import com.garvidor.barexamlibrary.ui.view.adapter.test_list.TestAdapter;
import com.garvidor.barexamlibrary.utils.manager.DialogManager;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter;

import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterAppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Market_Home;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Market_Price;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_News_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_News_Ticker;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices.DeviceAdapter;
import garvidor.companyapp.training.Component.Dialog_CustomWebinar;
import garvidor.companyapp.training.Component.Global;

/**
 * Shared click listener: the case index selects which handler runs and how
 * the target and payload are cast.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler; any value outside 0 to 17, negatives included, falls through to the
     * webinar dialog handler.
     */
    public final int caseIndex;
    /**
     * First handler argument, cast per case, for example to Dialog for case 7 and to
     * Dialog_CustomWebinar for the fallback; a type that does not match caseIndex throws
     * ClassCastException only when the view is clicked, not at construction.
     */
    public final Object target;
    /**
     * Second handler argument; its type depends on the case: a Context for cases 0, 1, 12 and the
     * fallback, a String for case 5, a view holder for case 11.
     */
    public final Object payload;

    /**
     * Stores the three values without checks, so the caller must pair the index with matching
     * target and payload types.
     */
    public ClickDispatcher(int caseIndex, Object target, Object payload) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in return, because otherwise control would also reach the call after the
        // switch, which serves as the default branch.
        switch (this.caseIndex) {
            case 0: {
                BtnView.handleClick((BtnView)this.target, (Context)this.payload, view);
                return;
            }
            case 1: {
                BtnViewTypeFile.handleClick((BtnViewTypeFile)this.target, (Context)this.payload, view);
                return;
            }
            case 2: {
                AnswerAdapter.onAnswerClick((AnswerAdapter)this.target, (Answer)this.payload, view);
                return;
            }
            case 3: {
                CategoryAdapter.onCategoryClick((CategoryAdapter)this.target, (Category)this.payload, view);
                return;
            }
            case 4: {
                DownloadFileAdapter.onFileDownloadClick((DownloadFileAdapter)this.target, (FileDownload)this.payload, view);
                return;
            }
            case 5: {
                // For example, new ClickDispatcher(5, slider, "x") casts the payload to String and
                // calls onImageClick(slider, "x", view).
                AdapterImageSlider.onImageClick((AdapterImageSlider)this.target, (String)this.payload, view);
                return;
            }
            case 6: {
                TestAdapter.onQuizClick((TestAdapter)this.target, (Quizze)this.payload, view);
                return;
            }
            case 7: {
                // Only this case takes a plain Dialog as target and a listener, rather than a data
                // item, as payload.
                DialogManager.onDialogButtonClick((Dialog)this.target, (OnClickListener)this.payload, view);
                return;
            }
            case 8: {
                // Cases 8 and 9 call a static method on the nested SearchViewHolder and pass the
                // outer adapter as target.
                SearchEnAdapter.SearchViewHolder.onSearchItemClick((SearchEnAdapter)this.target, (SearchList)this.payload, view);
                return;
            }
            case 9: {
                SearchFaAdapter.SearchViewHolder.onSearchItemClick((SearchFaAdapter)this.target, (SearchList)this.payload, view);
                return;
            }
            case 10: {
                AdapterAppPlan.handlePlanClick((AdapterAppPlan)this.target, (Obj_AppPlan)this.payload, view);
                return;
            }
            case 11: {
                // The payload here is the row's view holder, not a model object.
                Adapter_Add_Hashtag.onHashtagClick((Adapter_Add_Hashtag)this.target, (Adapter_Add_Hashtag.ItemViewHolder)this.payload, view);
                return;
            }
            case 12: {
                Adapter_Btn_Main.onButtonClick((Adapter_Btn_Main)this.target, (Context)this.payload, view);
                return;
            }
            case 13: {
                Adapter_Market_Home.onMarketPriceClick((Adapter_Market_Home)this.target, (Obj_Market_Price)this.payload, view);
                return;
            }
            case 14: {
                Adapter_Market_Price.onMarketPriceClick((Adapter_Market_Price)this.target, (Obj_Market_Price)this.payload, view);
                return;
            }
            case 15: {
                Adapter_News_Main.onNewsClick((Adapter_News_Main)this.target, (Obj_News)this.payload, view);
                return;
            }
            case 16: {
                Adapter_News_Ticker.onNewsClick((Adapter_News_Ticker)this.target, (Obj_News)this.payload, view);
                return;
            }
            case 17: {
                DeviceAdapter.onDeviceClick((DeviceAdapter)this.target, (Ser_Devices)this.payload, view);
                return;
            }
        }
        // Reached for any index without a case, such as 18 or -1; a target of another type throws
        // ClassCastException rather than doing nothing.
        Global.onWebinarDialogClick((Dialog_CustomWebinar)this.target, (Context)this.payload, view);
    }
}
