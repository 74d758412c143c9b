/*
 * Supplies the rows of a single-choice route list, one row per Route in routes, using the
 * single_choice_items layout. Each row shows either roster data or schedule data depending on
 * Route.isRoaster; the other constructor arguments are only stored.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {

    Context ctx;
    List<String> RouteNameList;
    String[] RouteIds;
    String[] RouteNAME;
    ArrayList<Route> routes;
    LayoutInflater lInflater;
    AlertDialog alertDialog = null;
    AlertDialog.Builder builder;

    public CustomAdapter(Context ctx, ArrayList<String> RouteNameList, String[] RouteIds, String[] RouteNAME, ArrayList<Route> routes) {
        this.ctx = ctx;
        this.RouteNameList = RouteNameList;
        this.RouteIds = RouteIds;
        this.RouteNAME = RouteNAME;
        this.routes = routes;
        this.lInflater = (LayoutInflater) this.ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        return routes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = lInflater.inflate(R.layout.single_choice_items, viewGroup, false);
        }
        Route route = routes.get(position);

        ((TextView) convertView.findViewById(R.id.singleitemId)).setText(route.isRoaster() ?
        ""+route.getRoaster().getPlanId(): route.getSchedule().getRouteName());
        ((TextView) convertView.findViewById(R.id.scheduletime))
                .setText(route.isRoaster()?
                        ""+route.getRoaster().getPlanId()
                        : route.getSchedule().getRouteTime());

        return convertView;


    }

}
