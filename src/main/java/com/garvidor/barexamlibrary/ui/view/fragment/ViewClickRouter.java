/*
 * Forwards a view click to one of thirty static handleClick methods on screens, adapters, view
 * holders and dialogs, choosing the method by an integer code fixed at construction. The stored
 * target is cast to the class of the chosen branch and passed on with the clicked view, so one
 * listener class serves many owners. Both fields are final, so an instance always routes to the
 * same handler, and whoever builds a router must pair each code with a target of the class that
 * branch expects.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentFullscreenImage;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Course;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Reagent.Act_Reagent_Fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;

/**
 * An instance can be given to View.setOnClickListener; Android calls onClick on the main thread,
 * and the static method selected there does all the work.
 */
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick: each value from 0 through 28 names one handler, and every
     * other value, including negatives and anything above 28, falls to the default branch for
     * Adapter_SearchTab.ViewHolder.
     */
    public final int switchId;
    /**
     * Typed as Object so one field can hold any of the thirty owner classes; its real class must
     * match the branch for switchId, or the cast in onClick throws ClassCastException on the first
     * click rather than when the router is built.
     */
    public final Object target;

    /**
     * Stores the pair without checking that the code and the target agree, so a mismatch only
     * surfaces when the view is clicked.
     */
    public ViewClickRouter(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so no branch falls through into another handler.
        // For example, new ViewClickRouter(24, loginActivity) makes a click call
        // Act_Login.handleClick(loginActivity, view).
        switch (switchId) {
            case 0:
                // FragmentFullscreenSliderImage has no import, so it resolves to the class of that
                // name in this same package.
                FragmentFullscreenSliderImage.handleClick((FragmentFullscreenSliderImage) target, view);
                return;
            case 1:
                FragmentFullscreenImage.handleClick((FragmentFullscreenImage) target, view);
                return;
            case 2:
                Act_ShowPic_adpter.handleClick((Act_ShowPic_adpter) target, view);
                return;
            case 3:
                Act_WebView_Click.handleClick((Act_WebView_Click) target, view);
                return;
            case 4:
                // The static method lives on the outer Adapter_SendType, but the target must be
                // its nested ItemViewHolder, not the adapter itself.
                Adapter_SendType.handleClick((Adapter_SendType.ItemViewHolder) target, view);
                return;
            case 5:
                Adapter_Single_Channel.handleClick((Adapter_Single_Channel) target, view);
                return;
            case 6:
                Act_WebView.handleClick((Act_WebView) target, view);
                return;
            case 7:
                Act_FavFile_Course.handleClick((Act_FavFile_Course) target, view);
                return;
            case 8:
                Act_FavFile_File.handleClick((Act_FavFile_File) target, view);
                return;
            case 9:
                Act_FavFile_Train.handleClick((Act_FavFile_Train) target, view);
                return;
            case 10:
                // Cases 10, 20 and 27 and the default call a method on a nested ViewHolder class,
                // so their targets must be view holders rather than adapters.
                Adapter_ForumTab.ViewHolder.handleClick((Adapter_ForumTab.ViewHolder) target, view);
                return;
            case 11:
                Dialog_SelectCategory.handleClick((Dialog_SelectCategory) target, view);
                return;
            case 12:
                Act_Single_post_Hashtag.handleClick((Act_Single_post_Hashtag) target, view);
                return;
            case 13:
                Act_List_hashtag.handleClick((Act_List_hashtag) target, view);
                return;
            case 14:
                AdapterPager_FreeFile.handleClick((AdapterPager_FreeFile) target, view);
                return;
            case 15:
                Adapter_Free_Files.handleClick((Adapter_Free_Files) target, view);
                return;
            case 16:
                Act_Offline_Course.handleClick((Act_Offline_Course) target, view);
                return;
            case 17:
                Act_Offline_File.handleClick((Act_Offline_File) target, view);
                return;
            case 18:
                Act_Offline_Train.handleClick((Act_Offline_Train) target, view);
                return;
            case 19:
                Act_Discuss.handleClick((Act_Discuss) target, view);
                return;
            case 20:
                Adapter_DisscussTab.ViewHolder.handleClick((Adapter_DisscussTab.ViewHolder) target, view);
                return;
            case 21:
                Adapter_Answer.handleClick((Adapter_Answer) target, view);
                return;
            case 22:
                Dialog_Ok.handleClick((Dialog_Ok) target, view);
                return;
            case 23:
                Act_Reagent_Fragment.handleClick((Act_Reagent_Fragment) target, view);
                return;
            case 24:
                Act_Login.handleClick((Act_Login) target, view);
                return;
            case 25:
                Act_Profile_with_fragment.handleClick((Act_Profile_with_fragment) target, view);
                return;
            case 26:
                Act_Profile_with_fragment_no_discuss.handleClick((Act_Profile_with_fragment_no_discuss) target, view);
                return;
            case 27:
                Adapter_ProfileTab.ViewHolder.handleClick((Adapter_ProfileTab.ViewHolder) target, view);
                return;
            case 28:
                Act_Search.handleClick((Act_Search) target, view);
                return;
            // Reached by any code outside 0 to 28, for example 29 or -1, so an unknown code is
            // treated as a search-tab view holder click.
            default:
                Adapter_SearchTab.ViewHolder.handleClick((Adapter_SearchTab.ViewHolder) target, view);
                return;
        }
    }
}
