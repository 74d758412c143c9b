/*
 * Lists EscortModel entries in a RecyclerView, one escort per row, and reports a tapped row to the
 * hosting context through AddEscortInterface.showEscort. The escort already on the current route
 * is read from the route JSON kept in PreferenceHelper; its row is drawn with a red background and
 * white id and name, and it is made not clickable. One shared instance is kept in a static field:
 * getInstance creates it on first use, and setAdepterNull drops it so the next getInstance builds
 * a fresh one. Rows come from add, which copies entries into the adapter's own list, or from
 * addFilter and update, which swap in the caller's list.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.AddEscortInterface;
import com.bratador.DriverTraceSchoolBus.Model.EscortModel;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class EscortAdapter extends RecyclerView.Adapter<EscortAdapter.ViewHolder> {

    ArrayList<EscortModel> escortModelArrayList;
    Context context;
    AddEscortInterface addEscortInterface;
    public static EscortAdapter escortAdepter=null;

    /**
     * The context is used only when no instance exists yet, so later calls return the existing
     * adapter with its original context.
     */
    public static EscortAdapter getInstance(Context mContext) {
        if (escortAdepter == null) {
            escortAdepter = new EscortAdapter(mContext);
        }
        return escortAdepter;
    }
    public static void setAdepterNull(){
        escortAdepter = null;
    }

    public EscortAdapter(Context context) {
        this.context = context;
        escortModelArrayList = new ArrayList<>();
        // The context must implement AddEscortInterface, otherwise this cast throws
        // ClassCastException.
        addEscortInterface = (AddEscortInterface) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_escort, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EscortModel escortModel = escortModelArrayList.get(position);
        Commonutils.htmlView(holder.tvEscortId, "<b>Id: </b>" + escortModel.getEscortCode());
        Commonutils.htmlView(holder.tvEscortPhone, "<b>Phone: </b>" + Commonutils.isValidStringOrDef(escortModel.getEscortPhone(), "-"));
        Commonutils.htmlView(holder.tvEscortNameNew, "<b>Name: </b>" + Commonutils.isValidStringOrDef(escortModel.getEscortName(), "-"));
        // The listener is set before the clickable flag below because setOnClickListener makes the
        // view clickable again; in the other order the selected row would accept taps.
        holder.cons_escort.setOnClickListener(view -> {
            addEscortInterface.showEscort(escortModel);
        });
        // Each call to getSelectedEscort parses the stored route JSON again, so this check decodes
        // it twice for every bound row.
        if (getSelectedEscort() != null && getSelectedEscort().getEscortId()== escortModel.getEscortId()) {
            holder.cons_escort.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
            holder.cons_escort.setClickable(false);
            holder.tvEscortId.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.tvEscortNameNew.setTextColor(context.getResources().getColor(android.R.color.white));
        } else {
            holder.cons_escort.setClickable(true);
            holder.cons_escort.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            holder.tvEscortId.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.tvEscortNameNew.setTextColor(context.getResources().getColor(android.R.color.black));
        }
    }
    @Override
    public int getItemCount() {
        return escortModelArrayList.size();
    }
    public void add(ArrayList<EscortModel> modelArrayList) {
        // A null or empty list is ignored, which leaves the rows already shown.
        if (modelArrayList!=null&&modelArrayList.size()>0) {
            escortModelArrayList.clear();
            escortModelArrayList.addAll(modelArrayList);
            notifyDataSetChanged();
        }
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEscortId;
        private TextView tvEscortNameNew;
        private ConstraintLayout cons_escort;
        private TextView tvEscortPhone;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEscortId = itemView.findViewById(R.id.tv_escort_id);
            tvEscortNameNew = itemView.findViewById(R.id.tv_escort_name_new);
            cons_escort = itemView.findViewById(R.id.cons_escort);
            tvEscortPhone = itemView.findViewById(R.id.tv_escort_phone);
        }

    }

    public static Escort getSelectedEscort() {
        String route = PreferenceHelper.getInstance().getCurrentRoute();
        if (route != null) {
            Route route1 = new Gson().fromJson(route, Route.class);
            return route1.getEscort();
        }
        return null;
    }

    public void addFilter(ArrayList<EscortModel> models) {

        // After this method or update runs, the adapter holds the caller's list itself, so a later
        // add clears and refills that same list.
        escortModelArrayList=models;
        notifyDataSetChanged();

    }
    public void update(ArrayList<EscortModel> modelArrayList) {
            escortModelArrayList=modelArrayList;
            notifyDataSetChanged();
    }
}
