/*
 * Shows a route as a RecyclerView list of stop rows, escort rows and a start-ride button, and runs
 * the flow that starts the ride. Pressing the button calls startRide. It checks whether the roster
 * or ad hoc request allows a start yet and asks for confirmation. It then either hands the route
 * straight to RouteStartManager, or first takes a front-camera photo through takePic, showface and
 * the SurfaceHolder callbacks and sends it to matchFace, starting the ride only when verification
 * succeeds. The camera, its surface, the picture callback and the progress dialog are fields
 * shared across those steps. Separately, getRealTime requests a traffic-aware directions estimate,
 * and onTaskCompleted subtracts its duration from TIME to store an escort start time.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteStartListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.FileUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.Driverastifleetmanagement.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts both as the list adapter and as the listener for the directions request and the camera
 * preview surface, so one instance holds the state for all three.
 */
public class RouteInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  AsyncTaskCompleteListener, SurfaceHolder.Callback{
    /**
     * These are route kinds; ViewHolder.setData compares Item.routeType with the literal 2, which
     * equals ROSTER.
     */
    public static final int SCHEDULE=1;
    public static final int ROSTER=2;
    public static final int ADHOC=3;
    public static final int START_BTN=4;
    /**
     * DATA_VIEW and ESCORT_VIEW are the Item.type values that onCreateViewHolder and
     * onBindViewHolder switch on; they reuse the numbers 1 and 2 but form a separate set from the
     * route kinds above.
     */
    public static final int DATA_VIEW = 1;
    public static final int ESCORT_VIEW = 2;
    /**
     * onTaskCompleted parses TIME as "dd-MM-yyyy HH:mm:ss" in the default time zone, so it must be
     * set in that form before a directions response arrives; otherwise the parse throws and the
     * exception is only logged.
     */
    public static String TIME;
    String res = "";
    private String direction;
    /**
     * data supplies the view type for each position, while mItems supplies the bound Item and the
     * item count, so both lists have to hold matching entries at the same positions.
     */
    private List<Item> data;
    private List<Item> mItems;
    private ItemListener mListener;
    RouteStartListener routeStartListener;
    private FragmentActivity activity;
    private boolean isRoster = false;
    /**
     * Written by onTaskCompleted after a successful estimate, or set to the raw start time by
     * getRealTime when that time cannot be parsed.
     */
    public static String escortStartTime;
    Route routeInfo;
    /**
     * Opened in surfaceCreated and released and set to null in surfaceDestroyed; the capture
     * button checks it for null, so a tap with no open camera does nothing.
     */
    Camera camera;
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;
    /**
     * When flag is 1 on the "Nexus 6" model, setCameraDisplayOrientation treats the display as
     * rotated 180 degrees.
     */
    int flag =0;
    /**
     * Created by showProgress once a photo has been taken, and hidden by matchFace or by a failed
     * image save.
     */
    ProgressDialog progressDialog;

    /**
     * Only mItems is set here; data stays null until setItems is called, and getItemViewType needs
     * it before the RecyclerView lays out any row.
     */
    public RouteInfoAdapter(List<Item> items, ItemListener listener,
                                  Route routeInfo, RouteStartListener routeStartListener,
                                  String tripLogId, FragmentActivity activity) {
        mItems = items;
        mListener = listener;
        this.activity = activity;
        this.routeStartListener=routeStartListener;
        this.routeInfo = routeInfo;
    }

    /**
     * One row model for every row kind; the constructor used decides the type and which fields
     * carry meaning.
     */
    public static class Item {
        public int type;
        public String stopName, stopAddress, empId, zoneName, ETA, escortName, escortId,
                empCode = "", escortSourceLocation,escortDestLocation;
        /**
         * Set only by the start-button constructor; ButtonViewHolder keeps the Item as the
         * button's tag, but the click uses the adapter's own routeInfo.
         */
        boolean isStartBtnView = false;
        public LatLng location;
        public int routeType;
        Route routeInfo;

        /**
         * Stop row that carries a full address; the caller supplies the type, which is expected to
         * be DATA_VIEW for it to bind as a stop.
         */
        public Item(int type, String stopName, String empId, String address,
                    LatLng location, int routeType, String ETA,String zoneName) {
            this.type = type;
            this.stopName = stopName;
            this.stopAddress = address;
            this.empId = empId;
            this.location = location;
            this.routeType = routeType;
            this.ETA = ETA;
            this.zoneName=zoneName;

        }

        /**
         * Stop row without an address; stopAddress becomes an empty string, and for non-roster
         * rows ViewHolder shows empCode in the address slot instead.
         */
        public Item(int type, String stopName, String empId,
                    LatLng location, int routeType, String ETA, String zoneName,String empCode) {
            this.type = type;
            this.stopName = stopName;
            this.stopAddress = "";
            this.empId = empId;
            this.location = location;
            this.routeType = routeType;
            this.ETA = ETA;
            this.zoneName=zoneName;
            this.empCode = empCode;

        }

        /**
         * Escort rows fix type at 2, the ESCORT_VIEW value, so they always inflate the escort
         * layout.
         */
        public Item(String escortName, String escortId, String escortSourceLocation,String escortDestsourceLocation) {
            this.type = 2;
            this.escortName = escortName;
            this.escortId = escortId;
            this.escortSourceLocation = escortSourceLocation;
            this.escortDestLocation = escortDestsourceLocation;
        }

        public Item(String escortName, String escortId) {
            this.type = 2;
            this.escortName = escortName;
            this.escortId = escortId;
        }

        /**
         * type keeps its default 0, which matches neither DATA_VIEW nor ESCORT_VIEW, so this Item
         * is rendered by ButtonViewHolder.
         */
        public Item(boolean isNeedToShowStartButton, Route routeInfo) {
            this.isStartBtnView = isNeedToShowStartButton;
            this.routeInfo = routeInfo;
        }
    }

    public interface ItemListener {
        void onItemClick(Item item);
    }

    /**
     * The shift row is shown only when the route has a roster, and the route tag row inside it
     * only when the tag is a valid string; without a roster the tag row's visibility is not
     * touched.
     */
    private void processForShiftTiming(Route routeInfo, LinearLayout shiftTime_ll, TextView route_tag_tv,
                                       LinearLayout routeTagLinearLayout) {
        if (routeInfo.getRoaster() != null) {
            shiftTime_ll.setVisibility(View.VISIBLE);
            if (Commonutils.isValidString(routeInfo.getRoaster().getRouteTag())) {
                routeTagLinearLayout.setVisibility(View.VISIBLE);
                route_tag_tv.setText(routeInfo.getRoaster().getRouteTag());
            } else {
                routeTagLinearLayout.setVisibility(View.GONE);
            }

        } else {
            shiftTime_ll.setVisibility(View.GONE);

        }
    }


    /**
     * Replaces the view-type list without notifying the RecyclerView, so a later change needs a
     * separate refresh call.
     */
    public void setItems(List<Item> items) {
        data = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads from data, not mItems, so setItems must have been called with at least
        // getItemCount() entries.
        return data.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // For example, an escort Item of type 2 inflates escord_details, a stop of type 1 inflates
        // adapter, and the start-button Item of type 0 gets a Button built in code.
        if (viewType == ESCORT_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.escord_details, parent, false);
            return new EscortViewHolder(view);
        } else if (viewType == DATA_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
            return new RouteInfoAdapter.ViewHolder(view);
        } else {
            Button btnView = new Button(parent.getContext());
            return new ButtonViewHolder(btnView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from data while the Item bound comes from mItems at the same position;
        // the default branch checks instanceof so that only a ButtonViewHolder receives the start
        // Item.
        int viewType = data.get(position).type;
        switch (viewType) {
            case ESCORT_VIEW:
                ((EscortViewHolder) holder).setData(mItems.get(position));
                break;
            case DATA_VIEW:
                ((RouteInfoAdapter.ViewHolder) holder).setData(mItems.get(position));
                break;
            default:
                if (holder instanceof ButtonViewHolder) {
                    ((ButtonViewHolder) holder).setData(mItems.get(position));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from mItems, so every position up to this size must also exist in data.
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView stopName, stopAdress,zoneName;
        public ImageView navigateBtn;
        public RouteInfoAdapter.Item item;
        public ImageView callBtn;

        public ViewHolder(View v) {
            super(v);
            stopName = (TextView) v.findViewById(R.id.stop_name);
            stopAdress = (TextView) v.findViewById(R.id.stop_address);
            zoneName = (TextView) v.findViewById(R.id.zone_address);
            navigateBtn = (ImageView) v.findViewById(R.id.navigateBtn);
            callBtn = (ImageView) v.findViewById(R.id.callBtn);
        }

        public void setData(final RouteInfoAdapter.Item item) {
            this.item = item;
            stopName.setText(item.stopName);
            // The call button is shown only for a valid empId, and a tap passes the Item to
            // mListener only when a listener was supplied.
            if (!Commonutils.isValidString(item.empId)) {
                callBtn.setVisibility(View.GONE);
            } else {
                callBtn.setVisibility(View.VISIBLE);
                callBtn.setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onItemClick(item);
                });
            }
            // Rows with routeType 2 show the zone and the ETA converted to the device time format,
            // with "N/A" when the converted value is not a valid string; other rows show empCode
            // when it is not null and otherwise leave the address text unchanged.
            if (item.routeType == 2) {
                zoneName.setVisibility(View.VISIBLE);
                zoneName.setText(item.zoneName);
                String time = TimeUtils.parseToDeviceTimeFormat(item.ETA);
                stopAdress.setText("ETA: " + Commonutils.isValidStringOrDef(time, "N/A"));
                Log.e("pickup", "time" + time);
            } else {
                if (item.empCode != null) {
                    stopAdress.setText(item.empCode);
                }

            }
            Log.e("pickup", "stopNAme" + item.stopName);
            // The Item is stored as the button's tag so the click handler reads whatever Item is
            // bound at the time of the click, even after the view is recycled.
            navigateBtn.setTag(item);
            // Visible only for a non-null, valid location; the click handler checks again and
            // shows an invalid-location toast instead of opening navigation.
            navigateBtn.setVisibility((item.location != null && Commonutils.isValidLatLng(Double.valueOf(item.location.latitude), Double.valueOf(item.location.longitude))) ? View.VISIBLE : View.GONE);
            navigateBtn.setOnClickListener(view -> {
                if (navigateBtn.getTag() instanceof RouteInfoAdapter.Item && Commonutils.isValidLatLng(((RouteInfoAdapter.Item) navigateBtn.getTag()).location)) {
                    DialogUtils.getDialogUtils().navigateLocationDialog(view.getContext(), ((Item) navigateBtn.getTag()).location);
                } else {
                    Commonutils.showToast(view.getContext(), view.getContext().getString(R.string.invalid_location_to_navigate_app));
                }
            });
        }
    }


    /**
     * Shows escort name and id; whether the shift and route tag rows appear depends on the
     * adapter's routeInfo, not on the Item.
     */
    public class EscortViewHolder extends RecyclerView.ViewHolder {
        public TextView escortView;
        public TextView escortId;
        public LinearLayout shiftLinearLayout;
        public RouteInfoAdapter.Item item;
        public TextView route_tag_tv;
        public LinearLayout startActiveLinearLayout, routeTagLinearLayout;

        public EscortViewHolder(View v) {
            super(v);
            escortView = (TextView) v.findViewById(R.id.escort_info);
            escortId = (TextView) v.findViewById(R.id.escort_id);
            route_tag_tv = (TextView) v.findViewById(R.id.route_tag_tv);
            routeTagLinearLayout = (LinearLayout) v.findViewById(R.id.routeTagLinearLayout);
            startActiveLinearLayout = (LinearLayout) v.findViewById(R.id.startActiveLinearLayout);
            shiftLinearLayout = (LinearLayout) v.findViewById(R.id.shiftLinearLayout);
        }

        /**
         * Without a route, processForShiftTiming is skipped and the shift rows keep whatever
         * visibility the layout or a previous bind gave them.
         */
        public void setData(RouteInfoAdapter.Item item) {
            this.item = item;
            escortView.setText(item.escortName);
            escortId.setText(item.escortId);
            if (routeInfo != null) {
                processForShiftTiming(routeInfo, shiftLinearLayout, route_tag_tv, routeTagLinearLayout);
            }
        }
    }

    /**
     * Builds a full-width Start Ride button in code with a 30-pixel top margin and colours from
     * resources, instead of inflating a layout.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Button startButton;
        public ButtonViewHolder(View itemView) {
            super(itemView);
            startButton = (Button) itemView;
            startButton.setText(activity.getResources().getString(R.string.startRide));
            startButton.setOnClickListener(this);
            startButton.setBackgroundColor(itemView.getResources().getColor(R.color.app_blue));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            startButton.setLayoutParams(params);
            startButton.setTextColor(itemView.getResources().getColor(R.color.white));
        }

        @Override
        public void onClick(View v) {
            // Passes the activity rather than the view's context, because startRide casts its
            // context to FragmentActivity when showing the not-yet-active alert.
            startRide(activity);
        }

        public void setData(Item item) {
            startButton.setTag(item);

        }
    }


    /**
     * Decides whether the trip may start now, then asks for confirmation and starts it either
     * directly or after a face photo; a null route only shows an incorrect-data toast.
     */
    public void startRide(Context context1) {
        String contentText = context1.getString(R.string.do_you_want_to_start_trip);
        String titleText = context1.getString(R.string.start_trip);
        if (routeInfo != null) {
            boolean sCanStartTrip = true;
            long sAvailabilityTime = 0L;
            // Roster routes take the roster's flag and time; ad hoc routes do so only while no
            // trip is held. In every other case sCanStartTrip stays true and the start is allowed.
            if (routeInfo.isRoaster() && routeInfo.getRoaster() != null) {
                sCanStartTrip = routeInfo.getRoaster().isCanStartTrip();
                // Parsed as "dd-MM-yyyy HH:mm"; when parsing yields null, sAvailabilityTime stays
                // 0.
                Date date = DateTimeUtility.getFormattedDate(routeInfo.getRoaster().getCanStartTripBy(), "dd-MM-yyyy HH:mm");
                if (date != null) {
                    sAvailabilityTime = date.getTime();
                }

            } else if (routeInfo.getAdHocRequestPojo() != null && !PreferenceHelper.getInstance().isTripHolded()) {

                sCanStartTrip = routeInfo.getAdHocRequestPojo().isCanStartTrip();

                Date date = DateTimeUtility.getFormattedDate(routeInfo.getAdHocRequestPojo().getCanStartTripBy(), "dd-MM-yyyy HH:mm");
                if (date != null) {
                    sAvailabilityTime = date.getTime();
                }
            }

            long currentTime = TimeUtils.getCurrentUTCTime();
            // A start is blocked only when the flag is false and the current time is not past the
            // availability time. For example, current 999000 ms and availability 1000000 ms give
            // -1000, so the alert shows that time and the method returns. An availability of 0
            // never blocks.
            if (!sCanStartTrip) {
                if (currentTime - (sAvailabilityTime) <= 0) {
                    String message = String.format(context1.getString(R.string.Your_trip_will_active), TimeUtils.parseToDeviceTimeFormat(DateTimeUtility.getFormattedDateTimeString(sAvailabilityTime)));
                    // context1 must be a FragmentActivity here, or the cast throws.
                    DialogUtils.getDialogUtils().showAlert(message, (FragmentActivity)context1);
                    return;
                }
            }
            Log.d("Trip", "startRide");
            // The negative button does nothing, leaving the route unstarted.
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(context1, titleText, contentText, context1.getString(R.string.yes), context1.getString(R.string.no), new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {

                    if (routeInfo != null) {
                        // Both the route plan id and the route name must be valid strings before
                        // anything starts; otherwise an incorrect-data toast is shown.
                        String tripLogId = RouteStartManager.getRoutePlanId(routeInfo);
                        String tripLogName = RouteStartManager.getRouteName(routeInfo);

                        if (StringUtils.isValidString(tripLogId) && StringUtils.isValidString(tripLogName)) {
                            // A face photo is required only when no trip is held and the driver
                            // alert status is on; otherwise RouteStartManager starts the ride
                            // straight away.
                            if (!PreferenceHelper.getInstance().isTripHolded() && PreferenceHelper
                                    .getInstance().getDriverAlertStatus()) {

                                takePic(routeInfo);

                            } else {

                                RouteStartManager.getRouteStartManager(routeStartListener,activity).
                                        startRide(routeInfo);

                            }
                        } else {
                            ViewUtility.getViewUtilityInstance().showToast(context1.getString(R.string.incorrect_data), context1);
                        }
                    }
                }

                @Override
                public void onClickNegative() {

                }
            });
        } else {
            ViewUtility.getViewUtilityInstance().showToast(context1.getString(R.string.incorrect_data), context1);
        }
    }

    @Override
    public void onTaskCompleted(final String response, int from, Object object) {
        // Code 27 is the request code getRealTime passes to HttpRequester, so only the directions
        // response is handled here.
        if (from == 27) {
            try {
                JSONObject object1 = new JSONObject(response);
                JSONArray jsonArray = object1.getJSONArray("routes");
                // Uses the first route and its first leg; a missing array, leg or
                // duration_in_traffic throws, the exception is logged, and no start time is
                // stored.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray jsonArrayLegs = jsonObject.getJSONArray("legs");
                JSONObject jsonLegs = jsonArrayLegs.getJSONObject(0);
                JSONObject jsonDuration = jsonLegs.getJSONObject("duration_in_traffic");
                // The Directions API reports duration values in seconds, which is why the value is
                // multiplied by 1000 below.
                int timeValue = (int) jsonDuration.get("value");

                SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date dateTime = dates.parse(TIME);
                String formatsDateTime = dates.format(dateTime);
                long dateInMillsec = dateTime.getTime();
                // For example, a TIME of 08:00:00 and a duration of 900 seconds give 07:45:00,
                // which is stored in escortStartTime and in preferences.
                dateInMillsec = dateInMillsec - (timeValue * 1000L);
                Calendar datafromTimeInMills = Calendar.getInstance();
                datafromTimeInMills.setTimeInMillis(dateInMillsec);
                formatsDateTime = dates.format(datafromTimeInMills.getTime());
                escortStartTime = dates.format(datafromTimeInMills.getTime());

                PreferenceHelper.getInstance().putEscortStartTime(dates.format(datafromTimeInMills.getTime()));
            } catch (Exception e) {
                Log.e("DutiesRouteInfoAdapter", e.toString());
            }
        }
    }

    /**
     * Asks the driver to take a face picture; only the positive button opens the camera dialog,
     * and cancel leaves the trip unstarted.
     */
    private void takePic(final Route routeInfo) {
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(activity, activity.getString(R.string.take_picture), activity.getString(R.string.please_upload_clear_face_pic), activity.getString(R.string.take_picture), activity.getString(R.string.cancel), new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {

                showface(routeInfo);

            }

            @Override
            public void onClickNegative() {
            }
        });
    }

    /**
     * Opens a dialog with a live front-camera preview and a capture button. The preview starts
     * when the dialog's surface is created, and the photo taken is rotated, saved and sent to
     * matchFace.
     */
    public void showface(final Route routeInfo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View addview = inflater.inflate(R.layout.activity_surfaceview_test, null);
        builder.setView(addview);
        surfaceView = (SurfaceView) addview
                .findViewById(R.id.surfaceView);
        LinearLayout addEntry_btn = (LinearLayout) addview.findViewById(R.id.capture);

        surfaceHolder = surfaceView.getHolder();

        // Registering the adapter as the surface callback means surfaceCreated opens the camera
        // only once the dialog's surface exists.
        surfaceHolder.addCallback(this);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Set up on each call, so the capture button always reports to the dialog and route of the
        // latest showface call.
        jpegCallback = (data, camera) -> {
            alertDialog.dismiss();
            // With null picture data, the failure toast is shown and no progress dialog is opened.
            if (data != null) {

                showProgress(activity);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();

                int newWidth = imageWidth;
                int newHeight = imageHeight;

                Matrix matrix = new Matrix();

                // The whole bitmap, at its full width and height, is turned a quarter turn
                // counterclockwise before saving.
                matrix.postRotate(-90);

                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        newWidth, newHeight, matrix, false);
                // The file name is "JPEG_" plus the current time in milliseconds; a successful
                // save passes the File to matchFace, and a failure hides the progress dialog and
                // asks for another try.
                FileUtils.saveImage(activity, rotatedBitmap, "JPEG_" + String.valueOf(System.currentTimeMillis()),
                        (result, data1) -> {
                            if(result){
                                matchFace((File)data1, activity,routeInfo);
                            }else {
                                Commonutils.progressDialogHide(progressDialog);
                                Commonutils.showToast(activity.getString(R.string.failed_to_capture_image_try_again), activity);
                            }
                        });

            } else {
                Commonutils.showToast(activity, activity.getString(R.string.failed_to_capture_image_try_again));
            }
        };

        // Each tap takes a picture with jpegCallback; the preview callbacks are null, so only the
        // JPEG data is delivered.
        addEntry_btn.setOnClickListener(view -> {
            if (camera == null) {
                return;
            }
            camera.takePicture(null, null,
                    jpegCallback);


        });

    }

    /**
     * A new dialog is created only when none exists or the current one is not showing, so repeated
     * captures do not stack dialogs.
     */
    private void showProgress(FragmentActivity con) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Commonutils.getNonCacelableProgressDialog(con,con.getString(R.string.uploading_picture));
        }
    }


    Camera.PictureCallback jpegCallback;

    /**
     * Restarts the preview on the current surface; stopping a preview that is not running is
     * ignored, and an error while restarting is swallowed, leaving the preview off.
     */
    public void refreshCamera() {
        if (surfaceHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        // start preview again
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

        } catch (Exception e) {

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw
        // the preview.
        try {
            // If the front camera cannot be opened, the field is not assigned and the method
            // returns, so no parameters or preview are set.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (RuntimeException exception) {
            System.err.println(exception);
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // maximum exposure compensation, auto exposure left unlocked
        params.setExposureCompensation(params.getMaxExposureCompensation());
        // The auto-exposure lock is set only where the device supports it, since the setter is
        // only meaningful then.
        if (params.isAutoExposureLockSupported()) {
            params.setAutoExposureLock(false);
        }
        camera.setParameters(params);
        // The orientation must be set before the preview starts so that the first frames are drawn
        // upright.
        setCameraDisplayOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT);
        try {

            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            System.err.println(e);
        }

    }

    /**
     * Turns the screen rotation into the angle passed to setDisplayOrientation. For example, a
     * front camera with sensor orientation 270 and ROTATION_90 gives (270+90)%360=0, then
     * (360-0)%360=0; a back camera at 90 with ROTATION_0 gives 90.
     */
    public void setCameraDisplayOrientation(int cameraId) {
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // 2 is the value of Surface.ROTATION_180, so this path ends with degrees set to 180.
        if (Build.MODEL.equalsIgnoreCase("Nexus 6") && flag == 1) {
            rotation = 2;
        }
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break; //Natural orientation
            case Surface.ROTATION_90:
                degrees = 90;
                break; //Landscape left
            case Surface.ROTATION_180:
                degrees = 180;
                break;//Upside down
            case Surface.ROTATION_270:
                degrees = 270;
                break;//Landscape right
        }
        int displayRotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayRotation = (info.orientation + degrees) % 360;
            // The front camera's preview is mirrored, so its angle is taken the other way around
            // the circle.
            displayRotation = (360 - displayRotation) % 360;  // compensate
        } else {                                             // back-facing
            displayRotation = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(displayRotation);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        // Each size or format change stops and restarts the preview on the same holder.
        refreshCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // camera could not be opened in surfaceCreated
        if (camera == null) {
            return;
        }
        // Setting the field to null after release makes later capture taps return early instead of
        // using a released camera.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Returns null when the bytes do not decode to an image, as BitmapFactory.decodeStream does.
     */
    public Bitmap ByteArrayToBitmap(byte[] byteArray) {
        ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(byteArray);
        return BitmapFactory.decodeStream(arrayInputStream);
    }

    /**
     * A failed directions request leaves escortStartTime and the stored preference unchanged.
     */
    @Override
    public void onError(int from, VolleyError error, Object object) {

    }

    /**
     * The progress dialog is hidden when verification returns. The ride starts only when
     * verification returns true. A false result shows an error. A result that is not a Boolean
     * does nothing more.
     */
    public void matchFace(File imageToUpload, final FragmentActivity con, final Route routeInfo) {
        if (imageToUpload != null && imageToUpload.exists()) {
            // The wait is shown through routeStartListener, while the callback below hides the
            // adapter's own progressDialog.
            routeStartListener.showProgressBar(AppController.getContext().getString(R.string.uploading_picture));
            new FileUploader().verifyFace(imageToUpload, data -> {
                Commonutils.progressDialogHide(progressDialog);
                if (data instanceof Boolean) {
                    if ((boolean) data) {
                        RouteStartManager.getRouteStartManager(routeStartListener, activity).startRide(routeInfo);
                    } else {
                        Commonutils.progressDialogHide(progressDialog);
                        Commonutils.showToast(con, con.getString(R.string.something_went_wrong_try_again));
                    }
                }
            });
        } else {
            // A missing or absent file only hides the dialog; no message is shown and the ride is
            // not started.
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    /**
     * Requests a traffic-aware travel time between two coordinates for a departure five minutes
     * before startTime; nothing is sent unless all three strings are valid.
     */
    public void getRealTime(String sourceLatLng, String DestLatLng, String startTime) {
        try {
            if (StringUtils.isValidString(sourceLatLng) && StringUtils.isValidString(DestLatLng) && StringUtils.isValidString(startTime)) {
                SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                // startTime is parsed as UTC in "dd-MM-yyyy HH:mm:ss" form.
                dates.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date dateTime = dates.parse(startTime);
                String formatsDateTime = dates.format(dateTime);
                long dateInMillsec = dateTime.getTime();
                // Five minutes is 300000 ms; for example, 08:00:00 becomes a departure at
                // 07:55:00.
                dateInMillsec = dateInMillsec - (5 * 60 * 1000L);
                String direction = activity.getString(R.string.google_api_key);
                // departure_time carries the shifted time in milliseconds since the epoch.
                String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + sourceLatLng + "&destination=" + DestLatLng + "&departure_time=" + dateInMillsec + "&traffic_model=best_guess&key=" + direction;
                HashMap<String, String> params = new HashMap<>();
                params.put("url", url);
                // Request code 27 together with this adapter as listener sends the response to
                // onTaskCompleted.
                new HttpRequester(AppController.getContext(),
                        Const.GET, params, 27, this);
            }
        } catch (Exception e) {
            // Any failure here, including an unparseable startTime, stores the raw start time as
            // the escort start time.
            escortStartTime = startTime;
        }
    }
}
