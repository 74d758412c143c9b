/*
 * Holds one shuttle trip as read from JSON with Gson: the trip's own identifiers and times, a
 * route with its end points, stops and path points, the assigned vehicle, a per-trip list of
 * scheduled stop entries, and a small block of device settings. Each field is bound to a JSON key
 * by its @SerializedName value, and nested JSON objects map onto the inner classes. Those inner
 * classes are non-static, so each instance holds a reference to the object that created it. No
 * method checks or converts anything. Times and most coordinates stay as text, numbers and flags
 * use wrapper types that can be null, and list getters hand out the stored list itself.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownwardShuttle implements Serializable
{
    /**
     * Read from the JSON key "Id". Gson matches keys case-sensitively, so a payload that sends
     * "id" leaves this null. Being a Long wrapper, ids must be compared with equals, not ==: ==
     * only matches boxed values that share an instance, which Long.valueOf guarantees just for
     * -128 to 127, so two ids of 1000 can fail ==.
     */
    @SerializedName("Id")
    @Expose
    private Long id;
    /**
     * Nested "Route" object. Because Route is an inner class, code that builds one by hand must
     * write shuttle.new Route(), which ties it to an existing DownwardShuttle.
     */
    @SerializedName("Route")
    @Expose
    private Route route;
    /**
     * Vehicle assigned to the trip. It stays null when the JSON has no "Vehicle" key or sends
     * null, so callers that dereference it need a null check first.
     */
    @SerializedName("Vehicle")
    @Expose
    private Vehicle vehicle;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: null, a String, a Double for any
     * number (an integer 7 becomes 7.0), a List for an array, or a map for an object. Callers must
     * test the runtime type before casting.
     */
    @SerializedName("Driver")
    @Expose
    private Object driver;
    /**
     * Same Object handling as driver. The value is stored in Gson's generic form and not mapped to
     * a class, so its inner values are only reachable through map or list lookups.
     */
    @SerializedName("Escort")
    @Expose
    private Object escort;
    /**
     * Plain text from "VehicleChannel". Nothing here parses or checks it, and DeviceInfo carries a
     * separate ConventionalChannel string that is not linked to this one.
     */
    @SerializedName("VehicleChannel")
    @Expose
    private String vehicleChannel;
    /**
     * Kept as the raw string from "StartTime" with no parsing, so the format is whatever the JSON
     * holds. Code that compares or sorts times must parse both values itself, because string order
     * matches time order only for fixed-width formats.
     */
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    /**
     * Raw text like startTime; nothing checks that it is present or that it falls after startTime.
     */
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    /**
     * Per-trip schedule entries, a separate type from Route's list of Stoppage records. The
     * initializer runs in the implicit no-argument constructor, which Gson uses for this top-level
     * class, so a payload without the key leaves an empty list rather than null. An explicit JSON
     * null, or setStoppages(null), replaces it with null.
     */
    @SerializedName("Stoppages")
    @Expose
    private List<Stoppage__1> stoppages = new ArrayList<Stoppage__1>();
    /**
     * Company id for the trip. Route, Source, Destination, Stoppage and Vehicle each carry their
     * own CompanyId, and nothing here requires them to agree.
     */
    @SerializedName("CompanyId")
    @Expose
    private Long companyId;
    /**
     * Device settings block read from "DeviceInfo"; null when the key is missing, so guard before
     * calling its getters.
     */
    @SerializedName("DeviceInfo")
    @Expose
    private DeviceInfo deviceInfo;
    /**
     * Free text from "TripType". No set of allowed values is enforced, so comparisons should
     * expect any string, or null.
     */
    @SerializedName("TripType")
    @Expose
    private String tripType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Object getDriver() {
        return driver;
    }

    public void setDriver(Object driver) {
        this.driver = driver;
    }

    public Object getEscort() {
        return escort;
    }

    public void setEscort(Object escort) {
        this.escort = escort;
    }

    public String getVehicleChannel() {
        return vehicleChannel;
    }

    public void setVehicleChannel(String vehicleChannel) {
        this.vehicleChannel = vehicleChannel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this trip, and the change shows up the next time the trip is serialized.
     */
    public List<Stoppage__1> getStoppages() {
        return stoppages;
    }

    /**
     * Stores the given reference as is. Later changes the caller makes to that list are seen here,
     * and passing null makes getStoppages return null.
     */
    public void setStoppages(List<Stoppage__1> stoppages) {
        this.stoppages = stoppages;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Two flags and a channel name read from the trip's "DeviceInfo" object. As an inner class it
     * must be created as shuttle.new DeviceInfo() outside DownwardShuttle.
     */
    public class DeviceInfo implements Serializable {
        /**
         * Boolean wrapper with three states: true, false, or null when the key is absent. Writing
         * if (info.getIsConventional()) throws NullPointerException on null, while
         * Boolean.TRUE.equals(info.getIsConventional()) treats null as false.
         */
        @SerializedName("IsConventional")
        @Expose
        private Boolean isConventional;
        /**
         * Same three-state Boolean as isConventional, read from the key "ApptripStartEnd" exactly
         * as spelled.
         */
        @SerializedName("ApptripStartEnd")
        @Expose
        private Boolean apptripStartEnd;
        /**
         * Channel text read alongside isConventional; nothing here makes its presence depend on
         * that flag's value.
         */
        @SerializedName("ConventionalChannel")
        @Expose
        private String conventionalChannel;

        public Boolean getIsConventional() {
            return isConventional;
        }

        public void setIsConventional(Boolean isConventional) {
            this.isConventional = isConventional;
        }

        public Boolean getApptripStartEnd() {
            return apptripStartEnd;
        }

        public void setApptripStartEnd(Boolean apptripStartEnd) {
            this.apptripStartEnd = apptripStartEnd;
        }

        public String getConventionalChannel() {
            return conventionalChannel;
        }

        public void setConventionalChannel(String conventionalChannel) {
            this.conventionalChannel = conventionalChannel;
        }
    }

    /**
     * One point of a route's path, held in Route's pathCoordinates list. The list keeps the JSON
     * array order, and nothing here sorts it by sequence, so code that needs path order must sort
     * on getSequence itself.
     */
    public class PathCoordinate implements Serializable {

        /**
         * Route id stored on each point. It is not checked against the id of the Route whose list
         * holds the point.
         */
        @SerializedName("RouteId")
        @Expose
        private Long routeId;
        /**
         * Latitude kept as a String, so it must be parsed before any distance math;
         * Double.parseDouble("12.97") gives 12.97. A blank or non-numeric value throws
         * NumberFormatException at that parse, not when the JSON is read.
         */
        @SerializedName("Latitude")
        @Expose
        private String latitude;
        @SerializedName("Longitude")
        @Expose
        private String longitude;
        /**
         * Position of the point along the path as a Long. It is null if missing, so a comparator
         * that unboxes it throws NullPointerException on such a point.
         */
        @SerializedName("Sequence")
        @Expose
        private Long sequence;

        public Long getRouteId() {
            return routeId;
        }

        public void setRouteId(Long routeId) {
            this.routeId = routeId;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Long getSequence() {
            return sequence;
        }

        public void setSequence(Long sequence) {
            this.sequence = sequence;
        }

    }
    /**
     * Route the trip follows: its end points, its stop records and its path. It holds three
     * further inner classes, so a Source is built as route.new Source() and keeps a link to its
     * Route, which in turn links to the DownwardShuttle.
     */
    public class Route implements Serializable {
        @SerializedName("Id")
        @Expose
        private Long id;
        @SerializedName("CompanyId")
        @Expose
        private Long companyId;
        /**
         * Read from "BranchId". Vehicle reads its branch from "BranchID", and since Gson matches
         * keys case-sensitively each class only picks up its own spelling.
         */
        @SerializedName("BranchId")
        @Expose
        private Long branchId;
        /**
         * Left as Object, so a name sent as text arrives as a String and a JSON null stays null;
         * check the type before casting.
         */
        @SerializedName("BranchName")
        @Expose
        private Object branchName;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * Count exactly as sent in "NoOfStops". Nothing ties it to stoppages.size(), so the two
         * can differ, and loops should walk the list itself.
         */
        @SerializedName("NoOfStops")
        @Expose
        private Long noOfStops;
        /**
         * Starting point. Source and Destination have identical field sets but are separate types,
         * so one cannot be assigned to the other.
         */
        @SerializedName("Source")
        @Expose
        private Source source;
        @SerializedName("Destination")
        @Expose
        private Destination destination;
        /**
         * The route's own stop records in JSON order. The empty-list initializer only runs when
         * Route's constructor runs; a setter call or a deserializer that skips the constructor can
         * leave it null, so check before iterating.
         */
        @SerializedName("Stoppages")
        @Expose
        private List<Stoppage> stoppages = new ArrayList<Stoppage>();
        /**
         * Path points in JSON order, with the same constructor-dependent empty default as
         * stoppages. PathCoordinate explains why sequence, not list position, defines path order.
         */
        @SerializedName("PathCoordinates")
        @Expose
        private List<PathCoordinate> pathCoordinates = new ArrayList<PathCoordinate>();
        /**
         * Stored as a number, not a boolean, under the lowercase key "isShuttle", unlike the
         * capitalised keys around it. A test has to compare the value, for example
         * Long.valueOf(1).equals(getIsShuttle()), which is simply false for null.
         */
        @SerializedName("isShuttle")
        @Expose
        private Long isShuttle;
        @SerializedName("ZoneId")
        @Expose
        private Long zoneId;
        /**
         * Object like branchName; zoneId is the typed numeric counterpart and the two are read
         * independently.
         */
        @SerializedName("ZoneName")
        @Expose
        private Object zoneName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public Long getBranchId() {
            return branchId;
        }

        public void setBranchId(Long branchId) {
            this.branchId = branchId;
        }

        public Object getBranchName() {
            return branchName;
        }

        public void setBranchName(Object branchName) {
            this.branchName = branchName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getNoOfStops() {
            return noOfStops;
        }

        public void setNoOfStops(Long noOfStops) {
            this.noOfStops = noOfStops;
        }

        public Source getSource() {
            return source;
        }

        public void setSource(Source source) {
            this.source = source;
        }

        public Destination getDestination() {
            return destination;
        }

        public void setDestination(Destination destination) {
            this.destination = destination;
        }

        /**
         * Hands out the live list, so edits through it change this route directly.
         */
        public List<Stoppage> getStoppages() {
            return stoppages;
        }

        public void setStoppages(List<Stoppage> stoppages) {
            this.stoppages = stoppages;
        }

        /**
         * Also the live list. Sorting it in place by sequence reorders the route's own path and
         * the order in which it serializes.
         */
        public List<PathCoordinate> getPathCoordinates() {
            return pathCoordinates;
        }

        public void setPathCoordinates(List<PathCoordinate> pathCoordinates) {
            this.pathCoordinates = pathCoordinates;
        }

        public Long getIsShuttle() {
            return isShuttle;
        }

        public void setIsShuttle(Long isShuttle) {
            this.isShuttle = isShuttle;
        }

        public Long getZoneId() {
            return zoneId;
        }

        public void setZoneId(Long zoneId) {
            this.zoneId = zoneId;
        }

        public Object getZoneName() {
            return zoneName;
        }

        public void setZoneName(Object zoneName) {
            this.zoneName = zoneName;
        }

        /**
         * The route's starting stop. Field for field it matches Destination and Stoppage, and a
         * JSON key added for stops is only read by those of these classes that get a matching
         * field.
         */
        public class Source implements Serializable {

            @SerializedName("Id")
            @Expose
            private Long id;
            @SerializedName("CompanyId")
            @Expose
            private Long companyId;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Address")
            @Expose
            private String address;
            /**
             * Latitude and longitude are text here, unlike Stoppage__1 where they are Object; they
             * must be parsed before any numeric use.
             */
            @SerializedName("Latitude")
            @Expose
            private String latitude;
            @SerializedName("Longitude")
            @Expose
            private String longitude;
            /**
             * Three-state Boolean flags, like the others in this class; unbox them only after a
             * null check.
             */
            @SerializedName("IsDefaultStop")
            @Expose
            private Boolean isDefaultStop;
            @SerializedName("IsShuttleStop")
            @Expose
            private Boolean isShuttleStop;
            @SerializedName("CanDelete")
            @Expose
            private Boolean canDelete;
            @SerializedName("BranchId")
            @Expose
            private Long branchId;
            @SerializedName("Branch")
            @Expose
            private Object branch;
            @SerializedName("ZoneId")
            @Expose
            private Long zoneId;
            @SerializedName("ZoneName")
            @Expose
            private Object zoneName;
            @SerializedName("ParentZone")
            @Expose
            private Object parentZone;
            /**
             * Untyped, so a time sent as text arrives as a String and a number arrives as a
             * Double.
             */
            @SerializedName("PickupTime")
            @Expose
            private Object pickupTime;
            @SerializedName("IsOfficeLocation")
            @Expose
            private Boolean isOfficeLocation;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Boolean getIsDefaultStop() {
                return isDefaultStop;
            }

            public void setIsDefaultStop(Boolean isDefaultStop) {
                this.isDefaultStop = isDefaultStop;
            }

            public Boolean getIsShuttleStop() {
                return isShuttleStop;
            }

            public void setIsShuttleStop(Boolean isShuttleStop) {
                this.isShuttleStop = isShuttleStop;
            }

            public Boolean getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(Boolean canDelete) {
                this.canDelete = canDelete;
            }

            public Long getBranchId() {
                return branchId;
            }

            public void setBranchId(Long branchId) {
                this.branchId = branchId;
            }

            public Object getBranch() {
                return branch;
            }

            public void setBranch(Object branch) {
                this.branch = branch;
            }

            public Long getZoneId() {
                return zoneId;
            }

            public void setZoneId(Long zoneId) {
                this.zoneId = zoneId;
            }

            public Object getZoneName() {
                return zoneName;
            }

            public void setZoneName(Object zoneName) {
                this.zoneName = zoneName;
            }

            public Object getParentZone() {
                return parentZone;
            }

            public void setParentZone(Object parentZone) {
                this.parentZone = parentZone;
            }

            public Object getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(Object pickupTime) {
                this.pickupTime = pickupTime;
            }

            public Boolean getIsOfficeLocation() {
                return isOfficeLocation;
            }

            public void setIsOfficeLocation(Boolean isOfficeLocation) {
                this.isOfficeLocation = isOfficeLocation;
            }

        }

        /**
         * The route's end point, with the same keys and types as Source. Being its own type, the
         * compiler rejects passing a Destination where a Source is expected.
         */
        public class Destination implements Serializable {

            @SerializedName("Id")
            @Expose
            private Long id;
            @SerializedName("CompanyId")
            @Expose
            private Long companyId;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Address")
            @Expose
            private String address;
            @SerializedName("Latitude")
            @Expose
            private String latitude;
            @SerializedName("Longitude")
            @Expose
            private String longitude;
            @SerializedName("IsDefaultStop")
            @Expose
            private Boolean isDefaultStop;
            @SerializedName("IsShuttleStop")
            @Expose
            private Boolean isShuttleStop;
            @SerializedName("CanDelete")
            @Expose
            private Boolean canDelete;
            @SerializedName("BranchId")
            @Expose
            private Long branchId;
            /**
             * Branch in Gson's generic form, unlike branchId, which is the typed id.
             */
            @SerializedName("Branch")
            @Expose
            private Object branch;
            @SerializedName("ZoneId")
            @Expose
            private Long zoneId;
            @SerializedName("ZoneName")
            @Expose
            private Object zoneName;
            @SerializedName("ParentZone")
            @Expose
            private Object parentZone;
            @SerializedName("PickupTime")
            @Expose
            private Object pickupTime;
            @SerializedName("IsOfficeLocation")
            @Expose
            private Boolean isOfficeLocation;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Boolean getIsDefaultStop() {
                return isDefaultStop;
            }

            public void setIsDefaultStop(Boolean isDefaultStop) {
                this.isDefaultStop = isDefaultStop;
            }

            public Boolean getIsShuttleStop() {
                return isShuttleStop;
            }

            public void setIsShuttleStop(Boolean isShuttleStop) {
                this.isShuttleStop = isShuttleStop;
            }

            public Boolean getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(Boolean canDelete) {
                this.canDelete = canDelete;
            }

            public Long getBranchId() {
                return branchId;
            }

            public void setBranchId(Long branchId) {
                this.branchId = branchId;
            }

            public Object getBranch() {
                return branch;
            }

            public void setBranch(Object branch) {
                this.branch = branch;
            }

            public Long getZoneId() {
                return zoneId;
            }

            public void setZoneId(Long zoneId) {
                this.zoneId = zoneId;
            }

            public Object getZoneName() {
                return zoneName;
            }

            public void setZoneName(Object zoneName) {
                this.zoneName = zoneName;
            }

            public Object getParentZone() {
                return parentZone;
            }

            public void setParentZone(Object parentZone) {
                this.parentZone = parentZone;
            }

            public Object getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(Object pickupTime) {
                this.pickupTime = pickupTime;
            }

            public Boolean getIsOfficeLocation() {
                return isOfficeLocation;
            }

            public void setIsOfficeLocation(Boolean isOfficeLocation) {
                this.isOfficeLocation = isOfficeLocation;
            }

        }

        /**
         * One stop record on the route, the same shape as Source and Destination. Instances sit in
         * Route's stoppages list in JSON order.
         */
        public class Stoppage implements Serializable {

            @SerializedName("Id")
            @Expose
            private Long id;
            @SerializedName("CompanyId")
            @Expose
            private Long companyId;
            /**
             * Stop name as text; address and coordinates follow as separate strings.
             */
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Address")
            @Expose
            private String address;
            @SerializedName("Latitude")
            @Expose
            private String latitude;
            @SerializedName("Longitude")
            @Expose
            private String longitude;
            @SerializedName("IsDefaultStop")
            @Expose
            private Boolean isDefaultStop;
            @SerializedName("IsShuttleStop")
            @Expose
            private Boolean isShuttleStop;
            @SerializedName("CanDelete")
            @Expose
            private Boolean canDelete;
            @SerializedName("BranchId")
            @Expose
            private Long branchId;
            @SerializedName("Branch")
            @Expose
            private Object branch;
            @SerializedName("ZoneId")
            @Expose
            private Long zoneId;
            @SerializedName("ZoneName")
            @Expose
            private Object zoneName;
            @SerializedName("ParentZone")
            @Expose
            private Object parentZone;
            /**
             * Untyped pickup time: a text time arrives as a String and a number as a Double, so
             * cast only after checking.
             */
            @SerializedName("PickupTime")
            @Expose
            private Object pickupTime;
            @SerializedName("IsOfficeLocation")
            @Expose
            private Boolean isOfficeLocation;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Boolean getIsDefaultStop() {
                return isDefaultStop;
            }

            public void setIsDefaultStop(Boolean isDefaultStop) {
                this.isDefaultStop = isDefaultStop;
            }

            public Boolean getIsShuttleStop() {
                return isShuttleStop;
            }

            public void setIsShuttleStop(Boolean isShuttleStop) {
                this.isShuttleStop = isShuttleStop;
            }

            public Boolean getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(Boolean canDelete) {
                this.canDelete = canDelete;
            }

            public Long getBranchId() {
                return branchId;
            }

            public void setBranchId(Long branchId) {
                this.branchId = branchId;
            }

            public Object getBranch() {
                return branch;
            }

            public void setBranch(Object branch) {
                this.branch = branch;
            }

            public Long getZoneId() {
                return zoneId;
            }

            public void setZoneId(Long zoneId) {
                this.zoneId = zoneId;
            }

            public Object getZoneName() {
                return zoneName;
            }

            public void setZoneName(Object zoneName) {
                this.zoneName = zoneName;
            }

            public Object getParentZone() {
                return parentZone;
            }

            public void setParentZone(Object parentZone) {
                this.parentZone = parentZone;
            }

            public Object getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(Object pickupTime) {
                this.pickupTime = pickupTime;
            }

            public Boolean getIsOfficeLocation() {
                return isOfficeLocation;
            }

            public void setIsOfficeLocation(Boolean isOfficeLocation) {
                this.isOfficeLocation = isOfficeLocation;
            }

        }
    }
    /**
     * Per-trip schedule entry for a stop, the element type of the trip's stoppages list. It names
     * its stop only by stopId, and no field here links it to a Route.Stoppage instance, so
     * matching the two means comparing ids with equals, since both are Long.
     */
    public class Stoppage__1 implements Serializable {

        /**
         * Schedule id as a Long; null when missing.
         */
        @SerializedName("ScheduleId")
        @Expose
        private Long scheduleId;

        @SerializedName("StopId")
        @Expose
        private Long stopId;

        /**
         * Scheduled time as raw text, so it needs parsing before it is compared, the same as the
         * trip's start and end times.
         */
        @SerializedName("ScheduledTime")
        @Expose
        private String scheduledTime;

        /**
         * True, false or null. Handle null explicitly, since unboxing it throws.
         */
        @SerializedName("IsSubscribedStop")
        @Expose
        private Boolean isSubscribedStop;

        /**
         * Object rather than String, so a numeric latitude arrives as a Double and a quoted one as
         * a String. Code reading it should handle both, for example with
         * Double.parseDouble(String.valueOf(value)) after a null check.
         */
        @SerializedName("StopLatitude")
        @Expose
        private Object stopLatitude;

        @SerializedName("StopLongitude")
        @Expose
        private Object stopLongitude;

        public Long getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(Long scheduleId) {
            this.scheduleId = scheduleId;
        }

        public Long getStopId() {
            return stopId;
        }

        public void setStopId(Long stopId) {
            this.stopId = stopId;
        }

        public String getScheduledTime() {
            return scheduledTime;
        }

        public void setScheduledTime(String scheduledTime) {
            this.scheduledTime = scheduledTime;
        }

        public Boolean getIsSubscribedStop() {
            return isSubscribedStop;
        }

        public void setIsSubscribedStop(Boolean isSubscribedStop) {
            this.isSubscribedStop = isSubscribedStop;
        }

        public Object getStopLatitude() {
            return stopLatitude;
        }

        public void setStopLatitude(Object stopLatitude) {
            this.stopLatitude = stopLatitude;
        }

        public Object getStopLongitude() {
            return stopLongitude;
        }

        public void setStopLongitude(Object stopLongitude) {
            this.stopLongitude = stopLongitude;
        }

    }
    /**
     * Vehicle record holding identity, cost, capacity, document-path and document-date fields.
     * Like the other inner classes it is created as shuttle.new Vehicle() and serializes along
     * with its enclosing trip.
     */
    public class Vehicle implements Serializable {

        @SerializedName("Id")
        @Expose
        private Long id;
        @SerializedName("CompanyId")
        @Expose
        private Long companyId;
        /**
         * Key spelled "BranchID" here, against "BranchId" in Route and the stop classes; each
         * class reads only its own spelling.
         */
        @SerializedName("BranchID")
        @Expose
        private Long branchID;
        @SerializedName("Branch")
        @Expose
        private Object branch;
        @SerializedName("IsDelete")
        @Expose
        private Boolean isDelete;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("RegNo")
        @Expose
        private String regNo;
        /**
         * Kept separate from originalCapacity; nothing here ties the two together or bounds one by
         * the other.
         */
        @SerializedName("Capacity")
        @Expose
        private Long capacity;
        /**
         * Cost and distance values are Long, so only whole numbers fit. Gson rejects a JSON value
         * such as 12.5 for these fields, and the whole read fails with a JsonSyntaxException.
         */
        @SerializedName("CostPerKM")
        @Expose
        private Long costPerKM;
        @SerializedName("VendorId")
        @Expose
        private Long vendorId;
        @SerializedName("ReplaceVehicleId")
        @Expose
        private Long replaceVehicleId;
        @SerializedName("FixedPrice")
        @Expose
        private Long fixedPrice;
        @SerializedName("FixedKM")
        @Expose
        private Long fixedKM;
        /**
         * A second id beside id. Both are read independently and nothing checks whether they
         * match.
         */
        @SerializedName("VehicleId")
        @Expose
        private Long vehicleId;
        /**
         * Dates in this class are mostly Object, so each arrives as a String, a Double or null,
         * depending on what the JSON holds.
         */
        @SerializedName("FromDate")
        @Expose
        private Object fromDate;
        @SerializedName("ToDate")
        @Expose
        private Object toDate;
        @SerializedName("ReplaceVehicleName")
        @Expose
        private Object replaceVehicleName;
        @SerializedName("ReplaceRegNo")
        @Expose
        private Object replaceRegNo;
        /**
         * Document paths are plain strings as sent. Nothing here checks or resolves them.
         */
        @SerializedName("InsuranceFilePath")
        @Expose
        private String insuranceFilePath;
        /**
         * The field is named rCProofPath while the key is "RCProofPath". The annotation, not the
         * field name, decides the JSON key, so renaming the field keeps the wire format, but
         * editing the annotation string stops older payloads from filling it.
         */
        @SerializedName("RCProofPath")
        @Expose
        private String rCProofPath;
        @SerializedName("TaxProofPath")
        @Expose
        private String taxProofPath;
        @SerializedName("PollutionProofPath")
        @Expose
        private String pollutionProofPath;
        @SerializedName("PermitsProofPath")
        @Expose
        private String permitsProofPath;
        @SerializedName("TotalVehicle")
        @Expose
        private Long totalVehicle;
        @SerializedName("VehicleCount")
        @Expose
        private Long vehicleCount;
        @SerializedName("VendorName")
        @Expose
        private String vendorName;
        @SerializedName("RegistrationDate")
        @Expose
        private String registrationDate;
        @SerializedName("FCExpiryDate")
        @Expose
        private Object fCExpiryDate;
        @SerializedName("TaxExpiryDate")
        @Expose
        private Object taxExpiryDate;
        @SerializedName("InsuranceExpiryDate")
        @Expose
        private Object insuranceExpiryDate;
        /**
         * The key "ParmitExpiryDate" is matched exactly as written; a payload that spells it any
         * other way leaves this null.
         */
        @SerializedName("ParmitExpiryDate")
        @Expose
        private Object parmitExpiryDate;
        @SerializedName("EmissionTestCertificate")
        @Expose
        private Object emissionTestCertificate;
        @SerializedName("ExpireDate")
        @Expose
        private Object expireDate;
        /**
         * Stored as a Long despite its flag-like name. Compare values with equals rather than
         * unboxing a Long that may be null.
         */
        @SerializedName("IsNotified")
        @Expose
        private Long isNotified;
        @SerializedName("NotifiedCount")
        @Expose
        private Long notifiedCount;
        @SerializedName("DocumentType")
        @Expose
        private Long documentType;
        @SerializedName("EscortCost")
        @Expose
        private Long escortCost;
        @SerializedName("VehicleType")
        @Expose
        private Long vehicleType;
        @SerializedName("FuelType")
        @Expose
        private Long fuelType;
        @SerializedName("Milage")
        @Expose
        private Long milage;
        @SerializedName("VehicleCategory")
        @Expose
        private Long vehicleCategory;
        @SerializedName("FiveYearPermitProofPath")
        @Expose
        private String fiveYearPermitProofPath;
        @SerializedName("FitnessProofPath")
        @Expose
        private String fitnessProofPath;
        @SerializedName("CabOwnerName")
        @Expose
        private Object cabOwnerName;
        @SerializedName("CabOwnerNumber")
        @Expose
        private Object cabOwnerNumber;
        @SerializedName("VehicleModel")
        @Expose
        private Long vehicleModel;
        @SerializedName("VehicleOwnerShipType")
        @Expose
        private Long vehicleOwnerShipType;
        @SerializedName("VehicleModelName")
        @Expose
        private Object vehicleModelName;
        @SerializedName("IsInActive")
        @Expose
        private Boolean isInActive;
        @SerializedName("OriginalCapacity")
        @Expose
        private Long originalCapacity;
        /**
         * Boolean wrapper, null when the key is absent, so unboxing it needs a guard.
         */
        @SerializedName("AcType")
        @Expose
        private Boolean acType;
        @SerializedName("AcCost")
        @Expose
        private Long acCost;
        @SerializedName("IsDummy")
        @Expose
        private Boolean isDummy;
        @SerializedName("FCStartDate")
        @Expose
        private Object fCStartDate;
        @SerializedName("TaxStartDate")
        @Expose
        private Object taxStartDate;
        @SerializedName("InsuranceStartDate")
        @Expose
        private Object insuranceStartDate;
        @SerializedName("PermitStartDate")
        @Expose
        private Object permitStartDate;
        /**
         * Unlike the other start dates, which are Object, this one is typed String. Gson reads a
         * JSON number or boolean here as its text form, while a JSON object or array makes the
         * read fail.
         */
        @SerializedName("EmissionStartDate")
        @Expose
        private String emissionStartDate;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public Long getBranchID() {
            return branchID;
        }

        public void setBranchID(Long branchID) {
            this.branchID = branchID;
        }

        public Object getBranch() {
            return branch;
        }

        public void setBranch(Object branch) {
            this.branch = branch;
        }

        public Boolean getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public Long getCapacity() {
            return capacity;
        }

        public void setCapacity(Long capacity) {
            this.capacity = capacity;
        }

        public Long getCostPerKM() {
            return costPerKM;
        }

        public void setCostPerKM(Long costPerKM) {
            this.costPerKM = costPerKM;
        }

        public Long getVendorId() {
            return vendorId;
        }

        public void setVendorId(Long vendorId) {
            this.vendorId = vendorId;
        }

        public Long getReplaceVehicleId() {
            return replaceVehicleId;
        }

        public void setReplaceVehicleId(Long replaceVehicleId) {
            this.replaceVehicleId = replaceVehicleId;
        }

        public Long getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(Long fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public Long getFixedKM() {
            return fixedKM;
        }

        public void setFixedKM(Long fixedKM) {
            this.fixedKM = fixedKM;
        }

        public Long getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(Long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Object getReplaceVehicleName() {
            return replaceVehicleName;
        }

        public void setReplaceVehicleName(Object replaceVehicleName) {
            this.replaceVehicleName = replaceVehicleName;
        }

        public Object getReplaceRegNo() {
            return replaceRegNo;
        }

        public void setReplaceRegNo(Object replaceRegNo) {
            this.replaceRegNo = replaceRegNo;
        }

        public String getInsuranceFilePath() {
            return insuranceFilePath;
        }

        public void setInsuranceFilePath(String insuranceFilePath) {
            this.insuranceFilePath = insuranceFilePath;
        }

        public String getRCProofPath() {
            return rCProofPath;
        }

        public void setRCProofPath(String rCProofPath) {
            this.rCProofPath = rCProofPath;
        }

        public String getTaxProofPath() {
            return taxProofPath;
        }

        public void setTaxProofPath(String taxProofPath) {
            this.taxProofPath = taxProofPath;
        }

        public String getPollutionProofPath() {
            return pollutionProofPath;
        }

        public void setPollutionProofPath(String pollutionProofPath) {
            this.pollutionProofPath = pollutionProofPath;
        }

        public String getPermitsProofPath() {
            return permitsProofPath;
        }

        public void setPermitsProofPath(String permitsProofPath) {
            this.permitsProofPath = permitsProofPath;
        }

        public Long getTotalVehicle() {
            return totalVehicle;
        }

        public void setTotalVehicle(Long totalVehicle) {
            this.totalVehicle = totalVehicle;
        }

        public Long getVehicleCount() {
            return vehicleCount;
        }

        public void setVehicleCount(Long vehicleCount) {
            this.vehicleCount = vehicleCount;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public Object getFCExpiryDate() {
            return fCExpiryDate;
        }

        public void setFCExpiryDate(Object fCExpiryDate) {
            this.fCExpiryDate = fCExpiryDate;
        }

        public Object getTaxExpiryDate() {
            return taxExpiryDate;
        }

        public void setTaxExpiryDate(Object taxExpiryDate) {
            this.taxExpiryDate = taxExpiryDate;
        }

        public Object getInsuranceExpiryDate() {
            return insuranceExpiryDate;
        }

        public void setInsuranceExpiryDate(Object insuranceExpiryDate) {
            this.insuranceExpiryDate = insuranceExpiryDate;
        }

        public Object getParmitExpiryDate() {
            return parmitExpiryDate;
        }

        public void setParmitExpiryDate(Object parmitExpiryDate) {
            this.parmitExpiryDate = parmitExpiryDate;
        }

        public Object getEmissionTestCertificate() {
            return emissionTestCertificate;
        }

        public void setEmissionTestCertificate(Object emissionTestCertificate) {
            this.emissionTestCertificate = emissionTestCertificate;
        }

        public Object getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(Object expireDate) {
            this.expireDate = expireDate;
        }

        public Long getIsNotified() {
            return isNotified;
        }

        public void setIsNotified(Long isNotified) {
            this.isNotified = isNotified;
        }

        public Long getNotifiedCount() {
            return notifiedCount;
        }

        public void setNotifiedCount(Long notifiedCount) {
            this.notifiedCount = notifiedCount;
        }

        public Long getDocumentType() {
            return documentType;
        }

        public void setDocumentType(Long documentType) {
            this.documentType = documentType;
        }

        public Long getEscortCost() {
            return escortCost;
        }

        public void setEscortCost(Long escortCost) {
            this.escortCost = escortCost;
        }

        public Long getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(Long vehicleType) {
            this.vehicleType = vehicleType;
        }

        public Long getFuelType() {
            return fuelType;
        }

        public void setFuelType(Long fuelType) {
            this.fuelType = fuelType;
        }

        public Long getMilage() {
            return milage;
        }

        public void setMilage(Long milage) {
            this.milage = milage;
        }

        public Long getVehicleCategory() {
            return vehicleCategory;
        }

        public void setVehicleCategory(Long vehicleCategory) {
            this.vehicleCategory = vehicleCategory;
        }

        public String getFiveYearPermitProofPath() {
            return fiveYearPermitProofPath;
        }

        public void setFiveYearPermitProofPath(String fiveYearPermitProofPath) {
            this.fiveYearPermitProofPath = fiveYearPermitProofPath;
        }

        public String getFitnessProofPath() {
            return fitnessProofPath;
        }

        public void setFitnessProofPath(String fitnessProofPath) {
            this.fitnessProofPath = fitnessProofPath;
        }

        public Object getCabOwnerName() {
            return cabOwnerName;
        }

        public void setCabOwnerName(Object cabOwnerName) {
            this.cabOwnerName = cabOwnerName;
        }

        public Object getCabOwnerNumber() {
            return cabOwnerNumber;
        }

        public void setCabOwnerNumber(Object cabOwnerNumber) {
            this.cabOwnerNumber = cabOwnerNumber;
        }

        public Long getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(Long vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public Long getVehicleOwnerShipType() {
            return vehicleOwnerShipType;
        }

        public void setVehicleOwnerShipType(Long vehicleOwnerShipType) {
            this.vehicleOwnerShipType = vehicleOwnerShipType;
        }

        public Object getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(Object vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public Boolean getIsInActive() {
            return isInActive;
        }

        public void setIsInActive(Boolean isInActive) {
            this.isInActive = isInActive;
        }

        public Long getOriginalCapacity() {
            return originalCapacity;
        }

        public void setOriginalCapacity(Long originalCapacity) {
            this.originalCapacity = originalCapacity;
        }

        public Boolean getAcType() {
            return acType;
        }

        public void setAcType(Boolean acType) {
            this.acType = acType;
        }

        public Long getAcCost() {
            return acCost;
        }

        public void setAcCost(Long acCost) {
            this.acCost = acCost;
        }

        public Boolean getIsDummy() {
            return isDummy;
        }

        public void setIsDummy(Boolean isDummy) {
            this.isDummy = isDummy;
        }

        public Object getFCStartDate() {
            return fCStartDate;
        }

        public void setFCStartDate(Object fCStartDate) {
            this.fCStartDate = fCStartDate;
        }

        public Object getTaxStartDate() {
            return taxStartDate;
        }

        public void setTaxStartDate(Object taxStartDate) {
            this.taxStartDate = taxStartDate;
        }

        public Object getInsuranceStartDate() {
            return insuranceStartDate;
        }

        public void setInsuranceStartDate(Object insuranceStartDate) {
            this.insuranceStartDate = insuranceStartDate;
        }

        public Object getPermitStartDate() {
            return permitStartDate;
        }

        public void setPermitStartDate(Object permitStartDate) {
            this.permitStartDate = permitStartDate;
        }

        public String getEmissionStartDate() {
            return emissionStartDate;
        }

        public void setEmissionStartDate(String emissionStartDate) {
            this.emissionStartDate = emissionStartDate;
        }

    }
}
