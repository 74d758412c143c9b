/*
 * Mirrors a server reply that wraps trip and alert configuration. The outside holds a message and
 * a success flag, and res_Obj holds the distance and halt thresholds, the alert switches, the trip
 * types with their sub types, the attendance rules and the auto-end options. Every class nests
 * inside the one above it and implements Serializable, so the whole tree can be passed on as one
 * object once Gson has filled it.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class TripAndAlertConfigModel implements Serializable {

    private static final long serialVersionUID = 1509584104943814135L;

    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Success")
    @Expose
    public boolean success;
    /**
     * A reply with no res_Obj key leaves this null, so check it after success and before reaching
     * into the nested lists.
     */
    @SerializedName("res_Obj")
    @Expose
    public ResObj resObj;

    public static class ResObj implements Serializable {

        private static final long serialVersionUID = -6378653945947661938L;

        /**
         * Boxed Integer fields stay null when their key is absent, where an int would give 0, so
         * unboxing haltDurationInMin into an int throws NullPointerException if the server left it
         * out.
         */
        @SerializedName("CabReportDistanceInMtr")
        @Expose
        public Integer cabReportDistanceInMtr;
        @SerializedName("HaltDurationInMin")
        @Expose
        public Integer haltDurationInMin;
        /**
         * The list starts empty, so a missing AlertConfigList key leaves an empty list to loop
         * over, while a key sent as JSON null replaces it with null. This works because the nested
         * class has an implicit no-argument constructor that runs the field initializers.
         */
        @SerializedName("AlertConfigList")
        @Expose
        public List<AlertConfig> alertConfigList = new ArrayList<>();
        @SerializedName("TripConfig")
        @Expose
        public List<TripConfig> tripConfig = new ArrayList<>();
        @SerializedName("TripAttendanceConfiguration")
        @Expose
        public TripAttendanceConfiguration tripAttendanceConfiguration;
        /**
         * These booleans read as false when their keys are missing, so a reply without them means
         * auto end is turned off.
         */
        @SerializedName("TripAutoEnd")
        @Expose
        public boolean tripAutoEnd;
        @SerializedName("EndOnlyIfAttendanceMarked")
        @Expose
        public boolean endOnlyIfAttendanceMarked;
        @SerializedName("AutoEndAfterDeBoard")
        @Expose
        public boolean autoEndAfterDeBoard;
        /**
         * This is an Integer kept beside autoEndAfterDeBoard, so the minutes can be null even when
         * that flag is true; check it before unboxing.
         */
        @SerializedName("AutoEndAfterDeBoardInMin")
        @Expose
        public Integer autoEndAfterDeBoardInMin;

        /**
         * Holds one alert setting. alertValue and interval are strings that the caller must parse
         * for any number, and isSMSEnabled is read separately from isEnabled.
         */
        public static class AlertConfig implements Serializable{

            private static final long serialVersionUID = -1748486334393945982L;

            @SerializedName("AlertKey")
            @Expose
            public String alertKey;
            @SerializedName("AlertValue")
            @Expose
            public String alertValue;
            @SerializedName("IsEnabled")
            @Expose
            public boolean isEnabled;
            @SerializedName("IsSMSEnabled")
            @Expose
            public boolean isSMSEnabled;
            @SerializedName("CompanyId")
            @Expose
            public Integer companyId;
            @SerializedName("Interval")
            @Expose
            public String interval;

        }

        /**
         * Holds one trip type's configuration and its list of sub types; tripType and adHocType
         * are Integer codes that this class does not interpret.
         */
        public static class TripConfig implements Serializable{

            private static final long serialVersionUID = 7994456288332324647L;

            @SerializedName("TripConfigType")
            @Expose
            public String tripConfigType;
            @SerializedName("TripType")
            @Expose
            public Integer tripType;
            @SerializedName("IsEnabled")
            @Expose
            public boolean isEnabled;
            @SerializedName("TripConfigTypeId")
            @Expose
            public Integer tripConfigTypeId;
            @SerializedName("ClientId")
            @Expose
            public Integer clientId;
            @SerializedName("AdHocType")
            @Expose
            public Integer adHocType;
            /**
             * Uses the same empty-list default, so sub types can be iterated without a null check
             * unless the server sends null.
             */
            @SerializedName("TripSubTypes")
            @Expose
            public List<TripSubTypes> tripSubTypes = new ArrayList<>();

            /**
             * amount is a Double and isFixedAmount a Boolean, so both can be null; a missing
             * Amount makes double a = amount throw NullPointerException.
             */
            public static class TripSubTypes implements Serializable{

                @SerializedName("TripSubType")
                @Expose
                public String tripSubType;
                @SerializedName("IsFixedAmount")
                @Expose
                public Boolean isFixedAmount;
                @SerializedName("LocationName")
                @Expose
                public String locationName;
                @SerializedName("Amount")
                @Expose
                public Double amount;
                @SerializedName("BillId")
                @Expose
                public Integer billId;
                @SerializedName("BillDocumentPath")
                @Expose
                public String billDocumentPath;
                @SerializedName("Description")
                @Expose
                public String description;
                @SerializedName("SubTypeId")
                @Expose
                public Integer subTypeId;
                @SerializedName("ConfigType")
                @Expose
                public Integer configType;
                @SerializedName("ConfigTypeName")
                @Expose
                public String configTypeName;

            }

        }

        /**
         * Splits attendance rules into employee and escort lists, both starting empty so that a
         * missing key still gives an empty list.
         */
        public static class TripAttendanceConfiguration implements Serializable {

            private static final long serialVersionUID = 2949896276092394898L;

            @SerializedName("EmployeeAttendance")
            @Expose
            public List<EmployeeAttendance> employeeAttendance = new ArrayList<>();
            @SerializedName("EscortAttendance")
            @Expose
            public List<EscortAttendance> escortAttendance = new ArrayList<>();


            public static class EmployeeAttendance implements Serializable{

                private static final long serialVersionUID = 6114522493527497802L;

                @SerializedName("BranchId")
                @Expose
                public Integer branchId;
                @SerializedName("CorespondingId")
                @Expose
                public Integer corespondingId;
                @SerializedName("TripType")
                @Expose
                public Integer tripType;
                @SerializedName("AttendanceType")
                @Expose
                public Integer attendanceType;
                @SerializedName("AttendanceConfigType")
                @Expose
                public Integer attendanceConfigType;
                /**
                 * These are primitives, so a missing key reads as false rather than null.
                 */
                @SerializedName("NotifyThroughSms")
                @Expose
                public boolean notifyThroughSms;
                @SerializedName("ReadEmployeeTemperature")
                @Expose
                public boolean readEmployeeTemperature;
                @SerializedName("BoardType")
                @Expose
                public Integer boardType;
                /**
                 * messageTemplate is Object, so Gson fills it with whatever JSON type arrives,
                 * such as a String or a Map, and callers must check the type before casting.
                 */
                @SerializedName("MessageTemplate")
                @Expose
                public Object messageTemplate;
                @SerializedName("UniqueKey")
                @Expose
                public Integer uniqueKey;

            }

            /**
             * Has the same fields and keys as EmployeeAttendance but is a separate type, so code
             * handling both kinds must treat them apart.
             */
            public static class EscortAttendance implements Serializable{

                private static final long serialVersionUID = 995878539477727938L;

                @SerializedName("BranchId")
                @Expose
                public Integer branchId;
                @SerializedName("CorespondingId")
                @Expose
                public Integer corespondingId;
                @SerializedName("TripType")
                @Expose
                public Integer tripType;
                @SerializedName("AttendanceType")
                @Expose
                public Integer attendanceType;
                @SerializedName("AttendanceConfigType")
                @Expose
                public Integer attendanceConfigType;
                @SerializedName("NotifyThroughSms")
                @Expose
                public boolean notifyThroughSms;
                @SerializedName("ReadEmployeeTemperature")
                @Expose
                public boolean readEmployeeTemperature;
                @SerializedName("BoardType")
                @Expose
                public Integer boardType;
                @SerializedName("MessageTemplate")
                @Expose
                public Object messageTemplate;
                @SerializedName("UniqueKey")
                @Expose
                public Integer uniqueKey;

            }

        }

    }


}
