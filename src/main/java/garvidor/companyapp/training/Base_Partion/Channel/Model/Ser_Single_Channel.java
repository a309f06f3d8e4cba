/*
 * Wraps one paged channel response for Gson, with the JSON keys channel, data and meta mapped to
 * the channel, its post list and the paging meta. A key missing from the JSON leaves its field
 * null, including data, whose initializer is already null, so a caller iterating the posts has to
 * allow for that.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;

/**
 * Gson model of one page of a channel: the channel itself, its posts on this page (newest first)
 * and the paging meta.
 */
public class Ser_Single_Channel {

    @SerializedName("channel")
    @Expose
    private Obj_Channel channel;

    @SerializedName("data")
    @Expose
    private List<Obj_Channel_Post> data = null;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public Obj_Channel getChannel() {
        return channel;
    }

    public List<Obj_Channel_Post> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
