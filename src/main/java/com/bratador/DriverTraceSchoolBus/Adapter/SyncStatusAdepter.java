/*
 * Displays sync steps as rows whose status the bind code renders as 0 for in progress, 1 for
 * success and 2 for failure. pushStatus stores one type and status pair and redraws every row.
 * While binding, the row of that type takes the status, and a trip sheet push also sets the
 * pending trip row. The retry button restarts a step through SyncStepperActivity or
 * OfflineDataProcessor. Once every row reads 1, the activity's showBack is called, so the context
 * must be a SyncStepperActivity.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cdflynn.android.library.checkview.CheckView;

import com.bratador.DriverTraceSchoolBus.Activity.SyncStepperActivity;
import com.bratador.DriverTraceSchoolBus.DataProcessors.OfflineDataProcessor;
import com.bratador.DriverTraceSchoolBus.Model.SyncModel;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncStatusAdepter extends RecyclerView.Adapter<SyncStatusAdepter.ViewHolder> {
    /**
     * Wrapped by Collections.synchronizedList, so each single call such as add, get or clear holds
     * the list's lock.
     */
    List<SyncModel> syncModelArrayList;
    Context context;
    /**
     * The last pair given to pushStatus. Both start at -1, so before the first push, binding only
     * changes rows whose type is -1.
     */
    int type = -1;int status = -1;
    public int alltrue = 0;


    public SyncStatusAdepter(Context context) {
        this.context = context;
        syncModelArrayList = Collections.synchronizedList(new ArrayList<>());
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sync_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The pushed status is written into the model here at bind time, so a row that has not
        // been bound since the push still shows its old status to listContainsAll.
        SyncModel model = syncModelArrayList.get(position);
        if(model.getType() == type)
            model.setStatus(status);
        // For example, pushStatus(TREAP_SHEET_TYPE, 1) marks both the trip sheet row and the
        // pending trip row as 1.
        if(type==SyncStepperActivity.TREAP_SHEET_TYPE) {
            if(model.getType() == SyncStepperActivity.PENDING_TRIP_TYPE)
                model.setStatus(status);
        }
        holder.tv_name.setText(model.getSyncName());

        // Status 0 and 2 restore the text and icon captured when the holder was created, which
        // undoes a recycled success row. A status outside 0 to 2 leaves the recycled views as they
        // were.
        if (model.getStatus() == 0){
            holder.btn_retry.setVisibility(View.GONE);
            holder.progressBar2.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(View.GONE);
            holder.checkView.uncheck();
            holder.tv_is_don.setText(holder.defaultStatusText);
            holder.imageView23.setImageDrawable(holder.defaultIcon);
        }else if(model.getStatus() == 1){
            holder.btn_retry.setVisibility(View.GONE);
            holder.progressBar2.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.VISIBLE);
            holder.checkView.check();
            holder.tv_is_don.setText("success");
            holder.imageView23.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.confirm));

        }else if(model.getStatus() == 2){
            holder.btn_retry.setVisibility(View.VISIBLE);
            holder.progressBar2.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.GONE);
            holder.checkView.uncheck();
            holder.tv_is_don.setText("Failed");
            holder.imageView23.setImageDrawable(holder.defaultIcon);
        }

        holder.btn_retry.setOnClickListener(v -> invokeSync(model,holder));
        // Checked on every bind, so showBack can run several times once all rows have succeeded.
        if (listContainsAll()){
            ((SyncStepperActivity)context).showBack();
        }

    }

    /**
     * An empty list returns true.
     */
    public boolean listContainsAll(){
        for (SyncModel model : syncModelArrayList)
        {
            if(model.getStatus() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only switches the row to its progress state and restarts the step. The model's status is
     * left unchanged, so the result has to come back through pushStatus. Pending trip and trip
     * sheet rows both call checkPendingTrip, and a row of any other unmatched type gets only the
     * view changes.
     */
    private void invokeSync(SyncModel syncModel, ViewHolder holder) {
        holder.btn_retry.setVisibility(View.GONE);
        holder.progressBar2.setVisibility(View.VISIBLE);
        holder.checkView.setVisibility(View.GONE);
        if (syncModel.getType() == SyncStepperActivity.PENDING_TRIP_TYPE){
           ((SyncStepperActivity)context).checkPendingTrip();
        }else if (syncModel.getType() == SyncStepperActivity.TREAP_SHEET_TYPE) {
            ((SyncStepperActivity) context).checkPendingTrip();
        }else if (syncModel.getType() == SyncStepperActivity.OFFLINE_LOCATION_TYPE){
            OfflineDataProcessor.getOfflineDataProcessorInstance().syncOfflineLocation();
        }


    }

    @Override
    public int getItemCount() {
        return syncModelArrayList.size();
    }

    public void add(ArrayList<SyncModel> syncModelArray) {
        // A null or empty list leaves the current rows untouched. No notify is sent here, so the
        // new list shows only on the next redraw, such as the one pushStatus triggers.
        if (syncModelArray != null && syncModelArray.size() > 0){
            syncModelArrayList.clear();
            syncModelArrayList.addAll(syncModelArray);
        }
    }

    public void pushStatus(int type,int status) {
        this.type = type;
        this.status = status;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_is_don;
        AppCompatButton btn_retry;
        ProgressBar progressBar2;
        CheckView checkView;
        ImageView imageView23;
        Drawable defaultIcon;
        CharSequence defaultStatusText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_is_don = itemView.findViewById(R.id.tv_is_don);
            progressBar2 = itemView.findViewById(R.id.progressBar2);
            checkView = itemView.findViewById(R.id.check);
            btn_retry = itemView.findViewById(R.id.btn_retry);
            imageView23 = itemView.findViewById(R.id.imageView23);
            // Snapshot of the layout's own icon and status text, taken before any bind changes
            // them.
            defaultIcon = imageView23.getDrawable();
            defaultStatusText = tv_is_don.getText();
        }
    }
}
