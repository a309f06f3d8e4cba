/*
 * Carries one event as a kind from TYPE_MODEL plus an untyped payload, and both can be replaced
 * later through the setters.
 */
package garvidor.companyapp.training.BaseModel;

public class EventModel {

    /**
     * Names the event kinds that a receiver compares to decide how to handle an event and what to
     * expect in its payload.
     */
    public enum TYPE_MODEL {
        get_info_from_service,
        intent_camera,
        update_support_screen,
        get_reagent_data,
        finish_Act_List_hashtag,
        finish_Act_UploadMessage,
        finish_Act_SelectType,
        finish_Act_AddComment,
        finish_Act_Forum_Create,
        finish_Act_CommentProduct,
        finish_Act_Training_Single,
        finish_Act_Training_Single_Percent,
        finish_Act_PlayFilePro,
        finish_Act_PlayFile,
        finish_WebinarSingleActivity,
        finish_Act_Course_Single_New,
        finish_Act_ShopProductSingle,
        finish_Act_List_All_Shop,
        finish_Act_OrderList,
        finish_Act_ListDownload,
        finish_Dialog_SelectType,
        update_info_firstPage,
        logout_main,
        update_info_frgTrain,
        on_activity_result,
        go_to_tip,
        go_to_market,
        go_to_my_train,
        go_to_portfo,
        go_to_comment
    }

    /**
     * The payload has no fixed type, so the receiver must cast it to whatever the sender stored
     * for that kind, and it may be null.
     */
    private Object object;
    private TYPE_MODEL type;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(TYPE_MODEL type) {
        this.type = type;
    }
}
