/*
 * Holds the app's fixed values and does no work of its own: key strings, preference names,
 * database table and column names, request field names, integer service codes, service path
 * strings, trip type codes and an enum of status and error names, grouped into nested classes of
 * Const. Other code reads them by qualified name, such as Const.ServiceCode.LOGIN, with no Const
 * instance. Fields declared final with a literal are compile-time constants, which the Java
 * compiler copies into every class that reads them, so changing one takes effect only where those
 * readers are recompiled. The public static fields that are not final are read at run time
 * instead, and any code can reassign them.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

public class Const {
    /**
     * POST is 1, and GET has no initializer, so it takes Java's default int value 0 and stays
     * distinct from POST. Neither is final, so an assignment anywhere changes the value everywhere
     * for the rest of the process, and neither can be a switch case label.
     */
    public static int POST = 1;
    public static int GET;
    public static String PREF_NAME = "DRIVER_APP";
    /**
     * Only the quoted literal is what gets written or looked up under these keys. Renaming a
     * constant is harmless, but editing a literal stops it matching anything stored under the old
     * text.
     */
    public static final String REQUEST_TYPE = "RequestType";
    public static final String URL = "url";
    public static final String ServiceCodeValue = "ServiceCodeValue";
    /**
     * Both are final literals, so each class that reads them gets the text inlined at compile
     * time, and a change reaches only recompiled code.
     */
    public static final String ENCRYPTION_KEY = "<ENCRYPTION_KEY>";
    public static final String INIT_VECTOR = "!QAZ2WSX#EDC4RFV";

    /**
     * These four keys are final, so they can serve as switch case labels. The keys that follow
     * lack final and cannot.
     */
    public static final String IS_REQUIRED_TO_GO_BOARD_OR_DEBOARD = "isRequiredToGoBoardOrDeBoard";
    public static final String IS_FOR_DEBOARDING = "isForDeboarding";
    public static final String ATTENDANCE_TYPE = "attendanceType";
    public static final String WAITING_TIME_SECONDS = "waitingTimeSeconds";
    /**
     * isBoarding, IsForEnd, IsWaiting, EmpName and the preference names below are not final, so
     * any code can reassign them at run time.
     */
    public static String isBoarding = "isForBoarding";
    public static String IsForEnd = "isForEnd";
    public static String IsWaiting = "isWaiting";
    public static String EmpName = "employeeName";

    public static String LANG_PREF="LANG_PREFERENCES";
    public static String TRIP_SUB_TYPE="Trip_Sub_Type";
    public static String ROUTE_INFO="Route_Info";
    public static String ROUTE_AUTO_END="Route_Auto_End";

    /**
     * DRIVER_INFO_PREF and EMP_CUSTOM_PREF are final while GEO_FENCE_PREFS is not. These,
     * PREF_NAME and LANG_PREF hold five different texts, so no two of them share a name.
     */
    public static final String DRIVER_INFO_PREF = "DriverInfoPreference";
    public static final String EMP_CUSTOM_PREF= "EMP_CUSTOM_PREFS_GEOFENCES";

    public static String GEO_FENCE_PREFS="SHARED_PREFS_GEOFENCES";

    /**
     * The three codes are distinct but declared in the order 3, 1, 2, so anything that depends on
     * ordering must use the values, not their position here.
     */
    public static final int ADD_NEW_EMP = 3;
    public static final int VERIFY_EMP = 1;
    public static final int VERIFY_OTP = 2;


    /**
     * Groups the database name, version, table names and column names as final literals, for
     * example DATABASE_VERSION is 21. As a non-static inner class, it can hold static fields on
     * older Java language levels only if they are constants like these. A non-final or computed
     * static field added here would fail to compile there. Fields are read without an instance,
     * e.g. Const.DatabaseFeeder.TABLE_HEART_BEAT.
     */
    public class DatabaseFeeder {
        // Database Version
        public static final int DATABASE_VERSION = 21;
        // Database Name
        public static final String DATABASE_NAME = "driverastifleet";
        // Table names
        public static final String TABLE_NAME_TRIPSTOPS = "TripStops";
        /**
         * Each table name is the literal used as the name. Changing a literal makes code address a
         * differently named table, while anything already stored stays under the old name.
         */
        public static final String TABLE_NAME_TRIPDETAILS = "TripDetails";
        public static final String TABLE_NAME_ATTENDENCE = "employee_attendence";
        public static final String TABLE_NAME_BOARDING_ATTENDENCE = "employee_boarding_attendence";
        public static final String TABLE_NAME_DEBOARDING_ATTENDENCE = "employee_deboarding_attendence";
        public static final String TABLE_NAME_REACHEDSTOPS = "ReachedStops";
        public static final String TABLE_HEART_BEAT = "HeartBeat";
        public static final String TABLE_NAME_EVENT_HISTORY = "EventHistory";
        public static final String TABLE_NAME_ESCORT = "Escort";
        public static final String TABLE_ALL_DEBOARD = "AllBoardingEmp";
        public static final String ALL_LOCATION_TABLE = "AllLocationData";
        public static final String OFFLINE_LOCATION_TABLE = "OffLineLocationData";
        public static final String TABLE_NAME_OFFLINE_ATTENDENCE = "offline_attendence";
        public static final String TABLE_NEW_GEOFENCE = "GeoFencyTrigger";
        /**
         * GEOFENC_TRG_ID sits among the table names but holds the column text id. DB_ID_GEO,
         * HEART_BEAT_ID and ALL_BOARD_ID hold the same text.
         */
        public static final String GEOFENC_TRG_ID = "id";
        public static final String TABLE_HALT_EVENTS = "halt_event";

        public static final String TABLE_NAME_TRIP_END_REASON = "TripEndReasonTable";
        /**
         * Both constants hold geofence_location_record, so whichever name is used, the same table
         * is addressed. Changing one literal without the other would split them.
         */
        public static final String TABLE_NAME_GEOFENCE_LOCATION_RECORD = "geofence_location_record";
        public static final String TABLE_NAME_GEO_FENCE_LOCATION_RECORD = "geofence_location_record";
        public static final String TABLE_NAME_WAITING_TIME = "WaitingTable";
        public static final String TABLE_NAME_RIDE_DETAILS = "RideDetails";
        public static final String TABLE_MISC_BILL_SLIPS = "MiscBillSlips";
        // Table Columns names
        public static final String DB_ID = "Id";
        /**
         * Several column constants share text. DB_ID and LocalDBId are both Id, and TripId, TRIPID
         * and HEART_BEAT_TripId are all TripId. TripID differs from them only in its capital D,
         * and TripId_GEO's tripId only in its lowercase t. String.equals is case-sensitive, so
         * comparisons made that way treat these as different names.
         */
        public static final String TripID = "TripID";
        public static final String DB_ID_GEO = "id";
        public static final String TripId_GEO = "tripId";
        public static final String ROUTE_PLAN_ID = "RoutePlanId";
        public static final String TYPE = "Type";
        public static final String EVENTCODE = "EvenrCode";

        public static final String RIDE_START_TIME = "RideStartTime";
        public static final String RIDE_END_TIME = "RideEndTime";
        public static final String EMPLOYEE_ID = "EmployeeId";
        public static final String EMPLOYEE_NAME = "EmployeeName";
        public static final String EMPLOYEE_CODE = "EmployeeCode";
        /**
         * EMP_LATITUDE and EMP_LONGITUDE are capitalized while LATITUDE and LONGITUDE are
         * lowercase, so each pair differs only in case.
         */
        public static final String EMP_LATITUDE = "Latitude";
        public static final String EMP_LONGITUDE = "Longitude";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String STOP_EMPLOYEES = "StopEmployees";
        public static final String TripType = "TripType";
        public static final String TripId = "TripId";
        public static final String ETA = "ETA";
        public static final String RouteId = "RouteId";
        public static final String STOP_ID = "StopId";
        public static final String EVENT_DEVICEID = "EventDeviceId";
        public static final String EVENT_IMEI = "EventIMEI";
        public static final String EVENT_TRIPID = "EventTripId";
        public static final String EVENTTIME = "EventTime";
        public static final String EVENTLOCATION = "EventLocation";
        public static final String TRIPDATA = "TripData";
        public static final String STOP_ADDRESS = "StopAddress";
        public static final String STOP_NAME = "StopName";
        public static final String Landmark = "Landmark";
        public static final String PIN_CODE = "Pincode";
        public static final String SCHEDULEID = "ScheduleId";

        //HeartBeat
        public static final String HEART_BEAT_ID = "id";
        /**
         * The heartbeat columns include IMEI and DeviceId, the same texts that CONSTANT holds as
         * IMEI and DEVICE_ID. A single string can therefore match both a column name here and a
         * field name there.
         */
        public static final String HEART_BEAT_IMEI = "IMEI";
        public static final String HEART_BEAT_DeviceId = "DeviceId";
        public static final String HEART_BEAT_TripId = "TripId";
        public static final String HEART_BEAT_BatteryLevel = "BatteryLevel";
        public static final String HEART_BEAT_synStatus = "synStatus";

        //TABLE_NAME_GEO_FENCE_LOCATION_RECORD
        public static final String TriggerID = "TriggerID";

        //TABLE_HALT_EVENTS
        public static final String LogTime = "logTime";


        //TABLE_NAME_ESCORT
        public static final String ESCORTID = "EscortId";
        /**
         * In the escort group, TRIPID and LocalDBId repeat the texts of TripId and DB_ID above, so
         * within one table they name the same columns as those constants.
         */
        public static final String ESCORT_SAVED_STATE = "EscortSavedState";
        public static final String ESCORTNAME = "EscortName";
        public static final String ESCORTCODE = "EscortCode";
        public static final String TRIPID = "TripId";
        public static final String LocalDBId = "Id";

        public static final String WAIT_START_TIME = "StartTime";
        public static final String WAIT_END_TIME = "EndTime";
        public static final String OTP = "OTP";
        public static final String TOTAL_WAIT_TIME = "WaitTime";
        public static final String IsSkipped = "IsSkipped";
        public static final String IS_PRESENT_ABSENT = "isPresentAbsent";
        public static final String IS_NO_COMMUNICATION = "IsNoCommunication";
        public static final String RIDE_DATA = "RideData";
        public static final String TRIP_SAVED_STATE = "TripSavedState";
        public static final String RIDE_SAVED_STATE = "RideSavedState";




        public static final String IS_MEDICAL = "IsMedical";
        public static final String REASON_TYPE = "ReasonType";
        public static final String REASON_ID = "ReasonId";


        //BOARDING DATA PROGRESS
        public static final String BOARDING_COUNT = "Boarding_Count";
        public static final String DEBOARDING_COUNT = "Deboarding_Count";

        //TABLE_ALL_DEBOARD
        public static final String ALL_BOARD_ID = "id";
        /**
         * ALL_BOARD_EMP_ID holds emplyeeId and EMPLOYEE_ID holds EmployeeId, so the two texts are
         * never equal as column names.
         */
        public static final String ALL_BOARD_EMP_ID = "emplyeeId";
        public static final String ALL_BOARD_FREE_TO_BOARD = "freeToBoard";

        //table misc bill slip
        public static final String NAME = "name";
        /**
         * DROP_TIME_IN_MILLIS holds drop_time_in_millis while DROP_TIME_MILLIS holds
         * dropTimeInMillis. They are separate names, and the pickup and waiting times next to them
         * use the camel-case form.
         */
        public static final String DROP_TIME_IN_MILLIS = "drop_time_in_millis";
        public static final String PICKUP_TIME_IN_MILLIS = "pickupTimeInMillis";
        public static final String WAITING_TIME_IN_MILLIS = "waitingTimeInMillis";


        public static final String PICKUP_LATITUDE = "pickUpLatitude";
        public static final String PICKUP_LONGITUDE = "pickUpLongitude";
        public static final String DROP_LATITUDE = "dropLatitude";
        public static final String DROP_LONGITUDE = "dropLongitude";
        public static final String DROP_TIME_MILLIS = "dropTimeInMillis";




        public static final String WAITING_ID = "WaitingId";
        public static final String WAIT_EMP_ID = "WaitEmpId";
        /**
         * IS_AUTOMATIC has the same text, isAutomatic, as Constants.IS_AUTOMATIC.
         */
        public static final String IS_AUTOMATIC = "isAutomatic";

        /**
         * TIMESTAMP here is timestamp, whereas CONSTANT.TIMESTAMP is LogTime and LogTime in this
         * class is logTime. Always qualify TIMESTAMP with its class so the intended text is read.
         */
        public static final String TIMESTAMP = "timestamp";

        public static final String IS_STOP_ARRIVED = "isStopArrived";
        public static final String IS_STOP_REACHED = "isStopReached";

        public static final String IS_DEBOARDED = "isDeboarded";
        /**
         * This isBoarding holds isBoarding, while the outer Const.isBoarding holds isForBoarding.
         * Inside DatabaseFeeder the simple name resolves to this field, so write Const.isBoarding
         * when the outer key is meant.
         */
        public static final String isBoarding = "isBoarding";


        /**
         * BoardOTP and DeboardOtp differ in the casing of their last letters, so text copied from
         * one will not match the other.
         */
        public static final String BoardOTP = "BoardOTP";
        public static final String DeboardOTP = "DeboardOtp";

        public static final String isSynced = "isSynced";
        public static final String REASON = "Reason";

        //***** NEW_GEO_FENCE **********
        public static final String GEOFENC_TRG_REQUEST_DATA = "requestData";
        /**
         * Sync state appears under three different texts in this class: syncStatus here, synStatus
         * for the heartbeat columns and isSynced above. One table's column constant cannot stand
         * in for another's.
         */
        public static final String GEFENC_TRG_SYNC_STATUS = "syncStatus";
        public static final String IS_REQUIRED_WAIT_TIME = "is_required_wait_time";

    }

    /**
     * Field names for request and response data and for stored settings, all final literals read
     * as Const.CONSTANT.X with no instance. TRIPID and TripId both hold TripId, and TYPE holds the
     * same text as DatabaseFeeder.TYPE.
     */
    public class CONSTANT {

        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        public static final String DEVICE_ID = "DeviceId";
        public static final String TRIPTYPE = "TripType";
        public static final String ROUTEID = "routeId";
        public static final String EMPLOYEEID = "EmployeeId";
        public static final String TRIPID = "TripId";
        public static final String TripId = "TripId";
        public static final String UPWARDTRIP = "upwardTrips";
        public static final String DOWNWARDTRIP = "downwardTrips";
        public static final String DOWNWARD_ROSTER_TRIP = "downwardRosterDetails";
        public static final String UPWARD_ROSTER_TRIP = "upwardRosterDetails";
        public static final String UPWARD_SHUTTLE_TRIP = "upwardShuttleTrips";
        public static final String DOWNWARD_SHUTTLE_TRIP = "downwardShuttleTrips";
        public static final String COMPANYID = "companyId";
        public static final String ROUTENAME = "routeName";
        public static final String GCM_TOKEN = "gcmToken";
        public static final String LAST_GCM_ID_SYNC = "lastGcmIdSync";
        public static final String LAST_LOC_LAT = "lastLocLat";
        public static final String LAST_LOC_LNG = "lastLocLng";
        public static final String IS_ALLOWED_LOCATION = "isAllowedLoc";
        public static final String IS_REJECTED_LOCATION = "isRejectedLoc";
        public static final String IS_ALLOWED_ONLY_FOREGROUND = "isAllowedForeGround";
        public static final String EVENT_ID = "EventId";
        public static final String TIMESTAMP = "LogTime";
        /**
         * RESPONSE_OK is Ok and RESPONSE_SUCCESS is Success, with exactly that casing.
         * String.equals is case-sensitive, so a reply of OK or success would not match, while
         * equalsIgnoreCase would.
         */
        public static final String RESPONSE_OK = "Ok";
        public static final String RESPONSE_SUCCESS = "Success";

        public static final String EMPLOYEEIDS = "EmployeeIds";

        public static final String IMEI="IMEI";
        public static final String SCHEDULEID = "ScheduleId";
        public static final String TEMPEARATURE = "Temperature";
        public static final String EVENT_Location = "EventLocation";
        public static final String BUSUPDOWN = "BusUpDown";
        public static final String IS_REQUIRED_VACCINE = "isRequiredVaccine";
        public static final String VACCINE_STATUS = "VaccineStatus";
        public static final String VACCINE_DOCUMENT = "VaccineDocument";



        //Roaster routeDataBase Column names
        public static final String ROUTEDATABUSUPDOWN = "UpwardOrDownward";
        /**
         * Roster column names use their own spellings. Here it is Route_Id, against routeId in
         * ROUTEID and RouteId in DatabaseFeeder, so pick the constant that matches the store being
         * read.
         */
        public static final String ROUTEDATAPHONENUMBER = "Phonenumber";
        public static final String ROUTEDATAROUTEID = "Route_Id";

        //number
        public static final String OFFLINE_CALL = "08000000001";
        /**
         * The numbers are kept as strings so the leading zero, the plus sign and the commas
         * survive. An int or long would drop the leading zero and could not hold the plus or the
         * commas at all.
         */
        public static final String SOS_NUMBER = "08000000002";
        public static final String OFFILINE_CALL_NUMBER = "+918000000003,3,";
        public static final String TYPE = "Type";
        //employeeID
        public static final String EMP_ID = "emp_id";
    }

    /**
     * Integer codes run from 1 to 73 with no gaps and no repeats, counted across the blank-line
     * groups. As int constants they can be case labels in one switch, where a repeated value would
     * fail to compile, so a new code should take 74. Nothing in this class ties a code to a
     * ServiceType string; the pairing only looks similar by name, as with LOGIN and HEARTBEAT.
     */
    public class ServiceCode {
        public static final int LOGIN = 1;
        public static final int TRIPSTART = 2;
        public static final int GET_EMPLOYEE_BY_PLAN_V3 = 3;
        public static final int BOARDEDEMPLOYEELIST = 4;
        public static final int GETALERTCONFIGURATIONS = 5;
        public static final int SENDALERTTOADMIN = 6;
        public static final int ENDRIDE = 7;
        public static final int CURRENTLOCATION = 8;
        public static final int RIDESUMMARY = 9;
        public static final int ADDMULTILOCATIONS = 10;
        public static final int HTTPPublish = 11;
        public static final int TRIPSHEET_V3 = 12;
        public static final int REQUEST_EMPLOYEE_CALL = 13;
        public static final int PUSH_DEVICE_DETAILS = 14;
        public static final int ESCORT_ATTENDANCE = 15;
        public static final int ENDRIDE_OFFLINE = 16;
        public static final int CUSTOMNOTIFICATION_BY_TRIPID = 17;
        public static final int TRIGGER_CUSTOMNOTIFICATION = 18;
        public static final int SENDSPEEDALERTTOADMIN = 19;
        public static final int SENDHOLDALERTTOADMIN = 20;
        public static final int SENDDEROUTEALERTTOADMIN = 21;
        public static final int REFRESH_TOKEN = 22;
        public static final int GetSchedulesForDriver = 23;
        public static final int REACHEDSTOP = 24;
        public static final int AttendanceValidate = 25;
        public static final int ESignAttendance = 26;
        public static final int TRIPSTARTADDRESS = 27;
        public static final int TRIPEVENT = 28;
        public static final int HEARTBEAT = 29;

        public static final int GET_DRIVER_DUTIES = 30;
        public static final int MODULECODE = 31;
        public static final int DEBOARDEDEMPLOYEELIST = 32;
        public static final int HOLDTRIP = 33;
        public static final int RESUMETRIP = 34;
        public static final int SOS_BY_DRIVER = 35;
        public static final int ASSIGNED_DUTY_FOR_APPROVAL = 36;
        public static final int DRIVER_ACTION_ON_DUTY_ASSIGN = 37;
        public static final int VEHICLE_ARRIVING_NOTIFICATION = 38;
        public static final int LOCATION_REACHED_NOTIFICATION = 39;
        public static final int GET_DUTIES_DETAILS = 40;
        public static final int TRIP_CONFIGV4 = 41;
        public static final int TRIP_PATHV2 = 42;
        public static final int GET_TRIP_INVOICE = 43;
        public static final int ESIGNINVOICE = 44;
        public static final int GET_MODIFIED_PLAN = 45;
        public static final int TRIP_HALT = 46;
        public static final int END_RIDE_OFFLINEV3 = 47;
        public static final int LOGOUT = 48;
        public static final int TRIP_ACKNOWLEDGEMENT = 49;
        public static final int TRIP_HISTORY = 50;
        public static final int TRIP_DETAILS = 51;
        public static final int BOARDING_SYNC = 52;
        public static final int DRIVER_HELP_DESK = 53;
        public static final int ADD_NEW_EMP_TO_TRIP = 54;
        public static final int VALIDATE_NEW_EMP = 55;
        public static final int VALIDATE_NEW_EMP_OTP = 56;
        public static final int EMPLOYEE_ABSENT = 57;
        public static final int CODE_NEW_TRIPDETAILS = 58;
        public static final int ADD_ESCORT_SERVICE = 59;
        public static final int ESCORT_DETAILS_SERVICE = 60;
        public static final int REMOVE_ESCORT_SERVICE = 61;
        public static final int GET_ENTRY_EXIT_GEOFANCY_SERVICE = 62;
        public static final int TRIGGER_GEO_FENCY_SERVICE = 63;
        public static final int DRIVER_DND_DETAILS_BY_ID = 64;

        public static final int TRIP_CONFIGURATION = 65;
        public static final int GetSchedulesForDriverInHome = 66;
        public static final int GET_EMPLOYEES_BY_TRIP = 67;
        public static final int GET_ALL_TRIP_CONFIGURATION = 68;
        public static final int ATTENDANCE_VALIDATE_QR_OR_PIN = 69;
        public static final int SCHEDULE_TRIP_EARLY_DELAY_REASONS = 70;

        public static final int ADD_SCHEDULED_TRIP_END_REASONS = 71;
        public static final int SOS_REASON_CODE = 72;
        public static final int SEND_WAIT_ALERT_TO_ADMIN = 73;




    }

    /**
     * Mixes key strings with two int codes, DISPOSAL at 3 and DISPOSAL_MULTI at 7. The value 3 is
     * also Const.ADD_NEW_EMP and ServiceCode.GET_EMPLOYEE_BY_PLAN_V3, so a bare int cannot show
     * which set it came from.
     */
    public class Constants {
        public static final String END_POINT = "EndPoint";
        public static final String START_POINT = "StartPoint";
        public static final String ETS = "ETS";
        public static final String CAN_START_TRIP = "CanStartTrip";
        public static final String CAN_START_TRIP_BY = "CanStartTripBy";
        public static final String DRIVER_DUTIES = "driver_duties";
        public static final String IS_AUTOMATIC = "isAutomatic";
        public static final String IS_ACTION_REQUIRED = "IsActionRequired";
        public static final String TRIP_ID = "tripId";
        public static final String RES_OBJ = "res_Obj";
        /**
         * These three hold key names such as BaseServiceUrl and MqttTCPUrl, not addresses. The
         * addresses would be whatever is stored under those names.
         */
        public static final String APP_HOST_URL_KEY = "BaseServiceUrl";
        public static final String MQTT_TCP_URL_KEY = "MqttTCPUrl";
        public static final String MQTT_SERVICE_URL_KEY = "MqttServiceUrl";
        public static final String ACTION_MESSAGE = "ActionMessage";
        public static final String VERIFIED_STATUS = "verifiedStatus";
        public static final String ENDED_ON = "endedon";

        public static final int DISPOSAL = 3;
        public static final int DISPOSAL_MULTI=7;
        public static final String SOS_REASON_TRIGERRED_TYPE="SOSReasonTriggerType";

        /**
         * The text begins with a space character, so appending it straight after other text leaves
         * a gap. Trim it where it must stand alone.
         */
        public static final String DEFAULT_MESSAGE = " Acme Transport requests you to please allow us to activate a call from the application to receive/dial a call from/to the driver-partner during the planned trips.";
    }

    /**
     * Path strings for service calls. Unlike the inner classes above, this is a static nested
     * class, so it can hold the non-final HTTPPublish. Paths ending in a slash leave room for a
     * value appended directly, so "TripInvoice/" + 42 gives TripInvoice/42, while the others end
     * in a bare name. ENDRIDE alone carries an extra leading segment, trip/.
     */
    public static class ServiceType {

        public static final String LOGIN = "DriverLoginV2";
        public static final String GET_ALL_SOS_REASON_TYPES = "GetAllSOSReasonType";
        public static final String TRIPSTART = "TripStart";
        public static final String NEW_TRIP_DETAILS = "TripDetailsV2";
        public static final String GetTripDetailsById = "GetTripDetailsById/";
        public static final String BOARDEDEMPLOYEELIST = "BoardEmployeeV4";
        public static final String UNBOARDEDEMPLOYEELIST = "UnboardEmployee";
        public static final String MARK_EMPLOYEE_ABSENT = "MarkEmployeeAbsentV2";
        public static final String VALIDATE_NEW_EMP_OTP = "ValidateEmployeeToTripOTP";
        public static final String VALIDATE_EMPLOYEE_ADDING = "ValidateEmployeeForAdding";
        public static final String GETALERTCONFIGURATIONS = "AlertConfigurations/";
        public static final String GET_ALERT_CONFIG_BY_TRIP_ID = "AlertConfigurationsByTripId/";
        public static final String SENDALERTTOADMIN = "AlertAdminV3";

        public static final String ENDRIDE = "trip/EndRide/";
        public static final String TRIP_END_RIDE = "TripEndRide";
        public static final String LOGOUT = "DriverLogOut";
        public static final String CURRENTLOCATION = "AddCurrentLocation";
        public static final String MISC_TRIP_BILLS = "MiscTripBillsV2";
        public static final String ADDMULTILOCATIONS = "AddMultiLocations";

        public static String HTTPPublish = "/api/message?destination=topic://";
        public static final String TRIPSHEET_V3 = "TripSheetV3";
        public static final String REQUEST_EMPLOYEE_CALL = "CallToEmployee";
        public static final String PUSH_DEVICE_DETAILS = "DriverLoginDetails/";
        public static final String ESCORT_ATTENDANCE = "EscortAttendance";
        public static final String FACE_RECOGNITION = "FaceRecognition";
        public static final String REFRESH_TOKEN = "RefreshAccessToken";

        public static final String REACHEDSTOP = "VehicleReachedNotifcation";
        public static final String ATTENDANCE_VALIDATE_V3 = "AttendanceValidateV3";

        public static final String CUSTOMNOTIFICATION_BY_TRIPID = "CustNotificationByTripId/";
        public static final String TRIGGER_CUSTOMNOTIFICATION = "TriggerCustomNotification";

        public static final String HEARTBEAT = "HeartBeat";
        public static final String GET_DRIVER_DUTIES = "DriverDuties";
        public static final String MODULECODE = "ModuleDetailsForDriver";

        public static final String RESUMETRIP = "ResumeTrip";
        public static final String HOLDTRIP = "HoldOrUnHoldTrip";
        public static final String SOS_BY_DRIVER = "SOSTriggeredByDriverV2";
        public static final String SOS_BY_DRIVER_V3 = "SOSTriggeredByDriverV3";
        public static final String FETCH_ESCORT_BY_TRIP_ID = "EscortDetailsByTripId";

        public static final String TripHistoryByDeviceId = "TripHistoryByDeviceIdV2/";
        public static final String ASSIGNED_DUTY_FOR_APPROVAL = "AssignedDutyForDriverApproval";
        public static final String DRIVER_ACTION_ON_DUTY_ASSIGN = "DriverActionOnDutyAssign";
        public static final String VEHICLE_ARRIVING_NOTIFICATION = "VehicleArrivingNotification";
        public static final String LOCATION_REACHED_NOTIFICATION = "LocationReachedNotification";

        public static final String GET_DUTIES_DETAILS = "DutyDetailsV2";
        public static final String ATTENDANCE_QR_CODE_VALIDATE_V4 = "ValidateTripAttendance";

        public static final String TRIP_PATHV2 = "TripPathV2";
        public static final String GET_TRIP_INVOICE = "TripInvoice/";

        public static final String ESignAttendance = "eSignAttendance";
        public static final String ESIGNINVOICE = "eSignInvoice";
        public static final String GET_MODIFIED_PLAN = "ModifiedPlan/";
        public static final String TRIP_HALT = "TripHalt";
        public static final String ENDRIDE_OFFLINEV3 = "EndRideOfflineV3";

        public static final String TRIP_ACKNOWLEDGEMENT = "TripAcknowledgement";

        public static final String SHUTTLE_BOARDING_INFO = "TripBoardingCount/";

        public static final String DRIVER_HELPDESK = "DriverHelpDeskDetails/";
        public static final String ADD_NEW_EMP_IN_TRIP = "AddEmployeeToRunningTripV2";
        public static final String GET_EMPLOYEES_BY_TRIP = "GetEmployeesByTripV2/";

        public static final String REMOVE_ESCORT = "RemoveEscortFromTrip";
        public static final String ADD_ESCORT = "AddEscortDetailsToTrip";
        public static final String TRIP_CONFIGURATION = "TripConfiguration";

        public static final String TRIGGER_GEO_FENCY = "TriggerGeofence";

        /**
         * TRIP_CONFIGV4 holds TripConfigV6, and the literal is what any request using this
         * constant carries, whatever the constant's name suggests.
         */
        public static final String TRIP_CONFIGV4 = "TripConfigV6";
        public static final String DRIVER_VACCINATION = "DriverVaccination";
        public static final String GET_ENTRY_EXIT_GEOFENCE = "GetEntryExitGeofence";
        public static final String DRIVER_DND_DETAILS_BY_ID = "DriverDNDDetailsById/";
        public static final String FileLog = "SaveMobileFileLog";

        public static final String getSchedulesForDriverV6 = "GetSchedulesForDriverV6";


        public static final String ATTENDANCE_VALIDATE_QR_OR_PIN = "ValidateTripPIN";
        public static final String SCHEDULE_TRIP_EARLY_DELAY_REASONS = "ScheduleTripEarlyDelayReason";
        public static final String ADD_SCHEDULED_TRIP_END_REASONS = "AddScheduleTripEarlyDelayReason";

        public static final String DEVICE_EVENT = "DeviceEventLog";
        public static final String GET_ALL_TRIP_CONFIGURATION = "AllTripConfiguration";

    }

    /**
     * The ordinal of each constant follows its declaration position. Adding new names at the end
     * keeps existing ordinals and the values() order, while inserting or reordering shifts every
     * later ordinal. Enum.valueOf needs the exact spelling, including case.
     */
    public enum Type {
        PUBLISHABLE_KEY_NOT_CONFIGURED,
        SDK_NOT_INITIALIZED,
        USER_ID_NOT_CONFIGURED,
        PLAY_SERVICES_UNAVAILABLE,
        PERMISSIONS_NOT_REQUESTED,
        LOCATION_SETTINGS_DISABLED,
        LOCATION_SETTINGS_LOW_ACCURACY,
        /**
         * NETWORK_CONNECTIVITY_ERROR is marked deprecated, so the compiler warns where it is
         * referenced. It remains a full member, counted by values() and holding its ordinal.
         */
        @Deprecated
        NETWORK_CONNECTIVITY_ERROR,
        NETWORK_DISABLED,
        NETWORK_UNAVAILABLE,
        GOOGLE_API_CLIENT_CONN_FAILED,
        GOOGLE_API_CLIENT_CONN_SUSPENDED,
        LOCATION_SETTINGS_CHANGE_UNAVAILABLE,
        INVALID_LOCATION_RECEIVED,
        GET_CURRENT_LOCATION_TIMED_OUT,
        INVALID_ETA_RECEIVED,
        USER_IS_ALREADY_TRACKING,
        INVALID_PARAM_ACTION_ID,
        INVALID_ACTION_ID_LIST,
        ACTION_ID_LIST_FOR_DIFFERENT_USER,
        INVALID_ACTION_ID,
        INVALID_COLLECTION_ID,
        INVALID_SHORT_CODE_LIST,
        INVALID_SHORT_CODE,
        INVALID_LOOKUP_ID,
        UNHANDLED_ERROR,
        PARSE_ERROR,
        // The names ErrorData switches on.
        PUBLISHABLE_KEY_ABSENT, USER_ABSENT, NO_PLAY_SERVICES, LOCATION_PERMISSION_DISABLED,
        /**
         * Some names here sit beside near-twins from the first group, such as
         * LOCATION_SETTINGS_DISABLED_LOW_ACCURACY beside LOCATION_SETTINGS_LOW_ACCURACY. Each is a
         * separate constant, and == and switch treat them as different values.
         */
        LOCATION_SETTINGS_DISABLED_LOW_ACCURACY, NETWORK_SETTINGS_DISABLED, NETWORK_CONNECTIVITY,
        GOOGLE_API_CLIENT_CONNECTION_FAILED, GOOGLE_API_CLIENT_CONNECTION_SUSPENDED,
        LOCATION_SERVICES_CHANGE_UNAVAILABLE, INVALID_LOCATION_NO_GPS_FIX, CURRENT_LOCATION_TIMEOUT,
        ETA_FAILED, TRACK_WHILE_TRACKING, INVALID_ACTION_IDS, INVALID_SHORTCODE,
        INVALID_SHORTCODE_RESOLVE, INVALID_ACTION_ID_RESOLVE, INVALID_ACTION_LOOKUP_ID,
        INVALID_ACTION_ID_COMPLETE, ACTIONS_DIFFER_USERS
    }

    /**
     * Three int states, 0 to 2, read as Const.AttendanceSkipStatus.SKIP without any instance.
     */
    public class AttendanceSkipStatus {
        /**
         * NOT_SKIPPED is 0, which is also Java's default int, so an int field never assigned reads
         * as NOT_SKIPPED.
         */
        public static final int NOT_SKIPPED = 0;
        public static final int SKIP = 1;
        public static final int SKIP_WAIT_FOR_ATTENDANCE = 2;

        /**
         * The constructor is private and throws IllegalStateException, so even code inside Const
         * gets an exception rather than an object. Being a non-static inner class, it would also
         * need an enclosing Const instance to be called.
         */
        private AttendanceSkipStatus()  {
            throw new IllegalStateException("Utility class");
        }


    }

    /**
     * Codes are strings, not ints, so compare them with equals: "5".equals(type) matches
     * TRIP_TYPE_SHUTTLE, while == compares references and can fail even when the text is the same.
     */
    public static class TripTypeConstants  {
        public static final String TRIP_TYPE_SCHEDULE = "1";
        public static final String TRIP_TYPE_ROASTER = "2";
        public static final String TRIP_TYPE_ADHOC = "3";
        public static final String TRIP_TYPE_SHUTTLE = "5";
        /**
         * FROM_OFFICE and TO_OFFICE reuse the texts 1 and 2, which also mean TRIP_TYPE_SCHEDULE
         * and TRIP_TYPE_ROASTER. A value on its own cannot say which set it belongs to, so compare
         * it only against the set for the field it was read from.
         */
        public static final String FROM_OFFICE = "1";
        public static final String TO_OFFICE = "2";

        /**
         * Adhoc subtypes run from 1 to 5 as strings and overlap every value above. For example,
         * ADHOC_TYPE_SPECIAL and TRIP_TYPE_ADHOC are both 3, and ADHOC_TYPE_LATE_STAY and
         * TRIP_TYPE_SHUTTLE are both 5.
         */
        public static final String ADHOC_TYPE_NORMAL = "1";
        public static final String ADHOC_TYPE_MEDICAL = "2";
        public static final String ADHOC_TYPE_SPECIAL = "3";
        public static final String ADHOC_TYPE_SPOT_RENTAL = "4";
        public static final String ADHOC_TYPE_LATE_STAY = "5";

    }
}
