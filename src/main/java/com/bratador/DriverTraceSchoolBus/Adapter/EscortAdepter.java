/*
 * Lists escorts in a RecyclerView, one row per EscortModel, and reports row taps to the hosting
 * context through AddEscortInterface. getInstance creates a shared static instance and
 * setAdepterNull drops it. getSelectedEscort reads the current route JSON kept in PreferenceHelper
 * to find the selected escort. That escort's row is drawn in red with white text and made
 * unclickable; every other row is white with black text.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.AddEscortInterface;
import com.bratador.DriverTraceSchoolBus.Model.EscortModel;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class EscortAdepter extends RecyclerView.Adapter<EscortAdepter.ViewHolder> {


    /**
     * While this is set, getInstance ignores the context passed on later calls, so setAdepterNull
     * must run before a new host can get an adapter bound to itself.
     */
    public static EscortAdepter escortAdepter;

    public static EscortAdepter getInstance(Context context) {
        if (escortAdepter == null) {
            escortAdepter = new EscortAdepter(context);
        }
        return escortAdepter;
    }

    public static void setAdepterNull() {
        escortAdepter = null;
    }

    Context context;

    ArrayList<EscortModel> escortModelArrayList;

    AddEscortInterface addEscortInterface;

    public EscortAdepter(Context context) {
        this.context = context;
        escortModelArrayList = new ArrayList<>();
        // Throws ClassCastException if the context does not implement AddEscortInterface.
        addEscortInterface = (AddEscortInterface) context;
    }

    @Override
    public EscortAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adepter_escort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EscortAdepter.ViewHolder holder, int position) {

        final EscortModel escortModel = escortModelArrayList.get(position);
        holder.tv__escort_id.setText("" + escortModel.getEscortCode());
        holder.tv_escort_name_new.setText(escortModel.getEscortName());

        // Every bind sets a listener, which also makes the view clickable; the selection check
        // below runs after it so that setClickable(false) is not undone.
        holder.cons_escort.setOnClickListener(view -> {

            addEscortInterface.showEscort(escortModel);
        });

        // A row matches when its escort id equals the current route's escort id. Both branches
        // reset colors and clickability because holders are reused across positions.
        if (getSelectedEscort() != null && getSelectedEscort().getEscortId()
                == escortModel.getEscortId()) {
            holder.cons_escort.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
            holder.cons_escort.setClickable(false);
            holder.tv__escort_id.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.tv_escort_name_new.setTextColor(context.getResources().getColor(android.R.color.white));

        } else {
            holder.cons_escort.setClickable(true);
            holder.cons_escort.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            holder.tv__escort_id.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.tv_escort_name_new.setTextColor(context.getResources().getColor(android.R.color.black));
        }

    }


    @Override
    public int getItemCount() {
        return escortModelArrayList.size();
    }

    public void add(ArrayList<EscortModel> escortModelArrayList) {

        // A null or empty list is ignored and the rows shown before are kept; otherwise the
        // contents are copied into the adapter's own list.
        if (escortModelArrayList != null && escortModelArrayList.size() > 0) {
            this.escortModelArrayList.clear();
            this.escortModelArrayList.addAll(escortModelArrayList);
            notifyDataSetChanged();

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv__escort_id;
        private TextView tv_escort_name_new;

        private ConstraintLayout cons_escort;

        public ViewHolder(View itemView) {
            super(itemView);
            tv__escort_id = (TextView) itemView.findViewById(R.id.tv__escort_id);
            tv_escort_name_new = (TextView) itemView.findViewById(R.id.tv_escort_name_new);
            cons_escort = (ConstraintLayout) itemView.findViewById(R.id.cons_escort);

        }
    }

    public static Escort getSelectedEscort() {

        String jsonCrntRoute = PreferenceHelper.getInstance().getCurrentRoute();
        // Returns null when no current route is stored; otherwise returns whatever escort the
        // parsed route holds.
        if (jsonCrntRoute != null) {
            Route route = new Gson().fromJson(jsonCrntRoute, Route.class);
            return route.getEscort();
        }
        return null;
    }

    public void addFilter(ArrayList<EscortModel> escortModelArrayList) {
        // Keeps the given list itself rather than a copy, so a later add clears and refills the
        // caller's list.
        this.escortModelArrayList = escortModelArrayList;
        notifyDataSetChanged();
    }
}
