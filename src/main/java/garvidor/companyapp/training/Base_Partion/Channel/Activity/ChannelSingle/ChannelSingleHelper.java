/*
 * Offers a static bindView entry that accepts the single-channel view and does nothing with it.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

public abstract class ChannelSingleHelper {

    public static void bindView(Single_ChannelView view) {
    }
}
