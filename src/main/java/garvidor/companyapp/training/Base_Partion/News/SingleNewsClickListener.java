/*
 * Each instance fixes its clickType when it is built, and onClick passes the clicked view to the
 * matching static dispatch method on Act_Single_News, so one class serves four controls.
 */
package garvidor.companyapp.training.Base_Partion.News;

import android.view.View;

/**
 * Click listener for Act_Single_News that forwards to a handler chosen by click type.
 */
public final class SingleNewsClickListener implements View.OnClickListener {
    public final int clickType;
    public final Act_Single_News news;

    public SingleNewsClickListener(Act_Single_News news, int clickType) {
        this.clickType = clickType;
        this.news = news;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                Act_Single_News.dispatchBackClick(news, v);
                break;
            case 1:
                Act_Single_News.dispatchShareIconClick(news, v);
                break;
            case 2:
                Act_Single_News.dispatchShareTextClick(news, v);
                break;
            // Any clickType outside 0 to 2, such as 3 or -1, submits the comment.
            default:
                Act_Single_News.dispatchSubmitCommentClick(news, v);
                break;
        }
    }
}
