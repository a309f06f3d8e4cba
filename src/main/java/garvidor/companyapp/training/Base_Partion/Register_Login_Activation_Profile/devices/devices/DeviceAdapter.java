/*
 * Binds each Ser_Devices of the given list to a row showing its name, and marks the row of the
 * selected device as selected. Each row's click goes through ClickDispatcher to onDeviceClick,
 * which records the device and rebinds every row. getSelected returns that device, or null before
 * any click.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import CustomView.ClickDispatcher;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.R;

/**
 * The devices the account is logged in on; a click selects the device.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private final Context contInst;
    /**
     * Kept as passed, so later changes to the list appear only after a notify.
     */
    private final List<Ser_Devices> listinfo;
    private Ser_Devices selected;

    public DeviceAdapter(Context context, List<Ser_Devices> listinfo) {
        this.contInst = context;
        this.listinfo = listinfo;
    }

    /** ClickDispatcher case 17: selects the clicked device. */
    public static void onDeviceClick(DeviceAdapter adapter, Ser_Devices device, View view) {
        adapter.selected = device;
        // Rebinding every row is what clears the highlight on the previously selected row.
        adapter.notifyDataSetChanged();
    }

    public Ser_Devices getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_routers_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ser_Devices device = listinfo.get(position);
        holder.title.setText(device.getName());
        // Devices are compared by identity: a device replaced by an equal but new object is no
        // longer shown as selected.
        holder.title.setSelected(device == selected);
        // A new dispatcher is made on each bind, so a recycled row always carries the device it
        // now shows.
        holder.itemView.setOnClickListener(new ClickDispatcher(17, this, device));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_routers_row);
        }
    }
}
