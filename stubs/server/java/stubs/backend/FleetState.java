/*
 * Stand-in for the fleet backend (not the real server): the state of the stand-in server and the
 * answer of every /api/<controller> the app calls, computed from the request and that state.
 * State is seeded from stubs/server/seed.json: company settings, drivers (phone + password),
 * vehicles, escorts (OTP), places, employees (board/deboard OTP, PIN), plans of each kind
 * (schedule 1, roster 2, ad hoc 3 incl. spot rental, shuttle 5) and past trips. Each plan gets
 * one trip for today when the state loads; the trip moves through
 * PENDING_ACCEPTANCE -> SCHEDULED -> RUNNING <-> HOLD -> ENDED -> COMPLETED (or DECLINED) as the
 * app calls in. Replies use the shapes the app's readers parse (see the callers named per handler).
 */
package stubs.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FleetState {
    /** Returned by handle() when the Token header is missing, unknown or expired (HTTP 401). */
    public static final JSONObject UNAUTHORIZED = new JSONObject();
    static final String DT = "yyyy-MM-dd'T'HH:mm:ss";
    static final String SCHEDULED = "SCHEDULED", PENDING = "PENDING_ACCEPTANCE", DECLINED = "DECLINED",
            RUNNING = "RUNNING", HOLD = "HOLD", ENDED = "ENDED", COMPLETED = "COMPLETED";

    /** One call as the server received it: fields merge the query, form or JSON-object body. */
    public static class Request {
        public String controller, token, host, method, body;
        public final List<String> pathArgs = new ArrayList<>();
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JSONArray array;
        JSONObject driver;

        /** First present field among the names, matched ignoring case; "" when none. */
        public String s(String... names) {
            for (String n : names)
                for (Map.Entry<String, Object> e : fields.entrySet())
                    if (e.getKey().equalsIgnoreCase(n) && e.getValue() != null && e.getValue() != JSONObject.NULL)
                        return String.valueOf(e.getValue()).trim();
            return "";
        }

        long l(String... names) {
            return num(s(names));
        }

        String arg() {
            return pathArgs.isEmpty() ? "" : pathArgs.get(0);
        }
    }

    /** A trip: one run of a plan on one day. */
    public static final class Trip {
        public final long id;
        final JSONObject plan;
        final Date planTime;
        volatile String status;
        Date startedAt, endedAt;
        long acceptanceId, holdId;
        boolean automaticEnd, past;
        long escortId;
        final List<Long> employees = new ArrayList<>();
        final Map<Long, JSONObject> attendance = new LinkedHashMap<>();
        JSONObject escortAttendance, sheet, invoiceSign;
        final JSONArray path = new JSONArray();
        final Set<Long> pathSeqIds = new LinkedHashSet<>();
        final List<JSONObject> bills = new ArrayList<>();
        final Map<String, JSONArray> log = new LinkedHashMap<>();
        final List<String> calls = new ArrayList<>();
        int shuttleBoarded, shuttleDeboarded;

        Trip(long id, JSONObject plan, Date planTime, String status) {
            this.id = id;
            this.plan = plan;
            this.planTime = planTime;
            this.status = status;
        }

        public String status() {
            return status;
        }

        public long planId() {
            return plan.optLong("PlanId");
        }

        /** The id the driver answers a duty awaiting acceptance with (DriverActionOnDutyAssign). */
        public long acceptanceId() {
            return acceptanceId;
        }

        public List<Long> employees() {
            return new ArrayList<>(employees);
        }

        /** The escort's attendance ({EscortId, Present, Method, At}) or null. */
        public JSONObject escortAttendance() {
            return escortAttendance == null ? null : copy(escortAttendance);
        }

        String type() {
            return plan.optString("TripType");
        }

        boolean toOffice() {
            return "2".equals(plan.optString("Direction"));
        }

        boolean spotRental() {
            return "3".equals(type()) && plan.optInt("AdhocType") == 4;
        }

        boolean live() {
            return RUNNING.equals(status) || HOLD.equals(status);
        }

        Date canStartAt() {
            return new Date(planTime.getTime() - plan.optLong("CanStartBeforeMinutes", 60) * 60000L);
        }

        Date planEnd() {
            return new Date(planTime.getTime() + plan.optLong("DurationMinutes", 60) * 60000L);
        }

        void record(String controller, JSONObject what) {
            log.computeIfAbsent(controller, k -> new JSONArray()).put(what);
        }
    }

    private static final class Session {
        final long driverId;
        final long expires;

        Session(long driverId, long expires) {
            this.driverId = driverId;
            this.expires = expires;
        }
    }

    private interface Handler {
        JSONObject handle(Request r) throws Exception;
    }

    final JSONObject company;
    final Map<Long, JSONObject> drivers = new LinkedHashMap<>(), vehicles = new LinkedHashMap<>(),
            escorts = new LinkedHashMap<>(), places = new LinkedHashMap<>(), employees = new LinkedHashMap<>(),
            plans = new LinkedHashMap<>();
    final Map<Long, Trip> trips = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new LinkedHashSet<>(), verifiedAdds = new LinkedHashSet<>();
    private final Map<String, String> issuedOtps = new HashMap<>();
    final Map<Long, JSONArray> deviceLog = new LinkedHashMap<>();
    final Map<Long, JSONObject> lastLocation = new LinkedHashMap<>();
    final Date started = new Date();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 90001;
    private final long accessTtlMillis, refreshTtlMillis;
    private volatile String mqttTcpUrl, mqttServiceUrl;

    public static FleetState load(Path seedFile) throws Exception {
        return new FleetState(new JSONObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
    }

    public FleetState(JSONObject seed) throws JSONException {
        company = seed.getJSONObject("company");
        index(seed, "drivers", "DriverId", drivers);
        index(seed, "vehicles", "Id", vehicles);
        index(seed, "escorts", "EscortId", escorts);
        index(seed, "places", "Id", places);
        index(seed, "employees", "EmployeeId", employees);
        index(seed, "plans", "PlanId", plans);
        accessTtlMillis = company.optLong("AccessTokenTtlSeconds", 3600) * 1000;
        refreshTtlMillis = company.optLong("RefreshTokenTtlSeconds", 2592000) * 1000;
        mqttTcpUrl = company.optString("MqttTCPUrl");
        mqttServiceUrl = company.optString("MqttServiceUrl");
        for (JSONObject plan : plans.values()) {
            Date at = new Date(started.getTime() / 60000 * 60000 + plan.optLong("StartInMinutes") * 60000L);
            Trip t = newTrip(plan, at, plan.optBoolean("NeedsAcceptance") ? PENDING : SCHEDULED);
            if (PENDING.equals(t.status)) t.acceptanceId = nextId++;
        }
        JSONArray history = seed.optJSONArray("history");
        for (int i = 0; history != null && i < history.length(); i++) seedHistory(history.getJSONObject(i));
        routes();
    }

    private static void index(JSONObject seed, String key, String id, Map<Long, JSONObject> into) throws JSONException {
        JSONArray a = seed.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) into.put(a.getJSONObject(i).getLong(id), a.getJSONObject(i));
    }

    private Trip newTrip(JSONObject plan, Date at, String status) {
        Trip t = new Trip(nextId++, plan, at, status);
        JSONArray emps = plan.optJSONArray("Employees");
        for (int i = 0; emps != null && i < emps.length(); i++) t.employees.add(emps.optLong(i));
        t.escortId = plan.optLong("EscortId");
        trips.put(t.id, t);
        return t;
    }

    private void seedHistory(JSONObject h) throws JSONException {
        JSONObject plan = plans.get(h.getLong("PlanId"));
        Date day = new Date(started.getTime() / 60000 * 60000 - h.optLong("DaysAgo", 1) * 86400000L
                + plan.optLong("StartInMinutes") * 60000L);
        Trip t = newTrip(plan, day, h.optBoolean("Incomplete") ? ENDED : COMPLETED);
        t.past = true;
        t.startedAt = day;
        t.endedAt = t.planEnd();
        List<JSONObject> stops = stops(t);
        for (int i = 0; i < stops.size(); i++) {
            t.path.put(o("SeqId", i + 1, "Latitude", stops.get(i).optDouble("Latitude"),
                    "Longitude", stops.get(i).optDouble("Longitude"), "LogTime", fmt(eta(t, i, stops.size()))));
        }
        JSONArray present = h.optJSONArray("Present"), absent = h.optJSONArray("Absent");
        for (int i = 0; present != null && i < present.length(); i++) mark(t, present.getLong(i), "board", "history", null);
        for (int i = 0; absent != null && i < absent.length(); i++) mark(t, absent.getLong(i), "absent", "history", null);
        if (COMPLETED.equals(t.status)) {
            t.sheet = o("tripId", String.valueOf(t.id), "tripDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day),
                    "startTime", fmt(t.startedAt), "endTime", fmt(t.endedAt), "haltTimeInSec", "0",
                    "overSpeeding", String.valueOf(h.optInt("OverSpeeding")), "distanceTravelled", String.valueOf(h.optLong("DistanceMeters")),
                    "lstPresentEmployeeDtls", sheetList(t, true), "lstAbsentEmployeeDtls", sheetList(t, false),
                    "isSpotRental", t.spotRental(), "isTripOnHold", false);
        }
    }

    // ------------------------------------------------------------------ accessors for tests

    public synchronized Trip trip(long tripId) {
        return trips.get(tripId);
    }

    /** Today's trip of a plan (the latest one created for it). */
    public synchronized Trip tripOfPlan(long planId) {
        Trip found = null;
        for (Trip t : trips.values()) if (t.planId() == planId && !t.past) found = t;
        return found;
    }

    /** The attendance the server holds for a trip: one object per employee marked. */
    public synchronized JSONArray attendance(long tripId) {
        JSONArray out = new JSONArray();
        Trip t = trips.get(tripId);
        if (t != null) for (JSONObject a : t.attendance.values()) out.put(copy(a));
        return out;
    }

    public synchronized int boardedCount(long tripId) {
        int n = 0;
        Trip t = trips.get(tripId);
        if (t != null) for (JSONObject a : t.attendance.values()) if (a.optBoolean("Boarded")) n++;
        return n;
    }

    /** What the app posted to a trip-scoped controller (e.g. "SOSTriggeredByDriverV2"), in order. */
    public synchronized JSONArray log(long tripId, String controller) {
        Trip t = trips.get(tripId);
        JSONArray a = t == null ? null : t.log.get(controller);
        return a == null ? new JSONArray() : copyArray(a);
    }

    /** Device-scoped posts (HeartBeat, DeviceEventLog, AddCurrentLocation, ...) of a driver. */
    public synchronized JSONArray deviceLog(long driverId) {
        JSONArray a = deviceLog.get(driverId);
        return a == null ? new JSONArray() : copyArray(a);
    }

    /** The bill slips (MiscTripBillsV2) the server holds for a trip: the posted fields, Amount, ImageBytes. */
    public synchronized JSONArray bills(long tripId) {
        JSONArray out = new JSONArray();
        Trip t = trips.get(tripId);
        if (t != null) for (JSONObject b : t.bills) out.put(copy(b));
        return out;
    }

    /** The client's signature on a trip's invoice (eSignInvoice: {SignedOn, SignatureLength}), or null. */
    public synchronized JSONObject invoiceSign(long tripId) {
        Trip t = trips.get(tripId);
        return t == null || t.invoiceSign == null ? null : copy(t.invoiceSign);
    }

    /** A driver as the server holds it (VaccineStatus, VaccineDocumentBytes, ...), or null. */
    public synchronized JSONObject driver(long driverId) {
        JSONObject d = drivers.get(driverId);
        return d == null ? null : copy(d);
    }

    /** The trip-scoped controllers the app called for a trip, in the order the calls came in. */
    public synchronized List<String> calls(long tripId) {
        Trip t = trips.get(tripId);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.calls);
    }

    /** The path the server holds for a trip: the points TripPathV2 and AddMultiLocations brought, in arrival order. */
    public synchronized JSONArray path(long tripId) {
        Trip t = trips.get(tripId);
        return t == null ? new JSONArray() : copyArray(t.path);
    }

    /** The trip sheet the app synced (TripSheetV3), or the seeded one of a past trip. */
    public synchronized JSONObject sheet(long tripId) {
        Trip t = trips.get(tripId);
        return t == null || t.sheet == null ? null : copy(t.sheet);
    }

    /** The OTP the server issued when an employee was proposed for a running trip. */
    public synchronized String issuedOtp(long tripId, long employeeId) {
        return issuedOtps.get(tripId + ":" + employeeId);
    }

    /** Content of the employee's dynamic QR code (checked by ValidateTripPIN, ValidateType 6). */
    public synchronized String dynamicQr(long employeeId) {
        JSONObject e = employees.get(employeeId);
        return e == null ? null : e.optString("EmployeeCode") + "-" + e.optString("Pin");
    }

    /** Makes every access token issued so far expired, so the next call gets HTTP 401. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((k, s) -> new Session(s.driverId, 0));
    }

    public synchronized void expireRefreshTokens() {
        refreshTokens.replaceAll((k, s) -> new Session(s.driverId, 0));
    }

    /** The MQTT URLs handed out at login (point them at the moquette broker a test starts). */
    public void setMqttUrls(String tcpUrl, String serviceUrl) {
        mqttTcpUrl = tcpUrl;
        mqttServiceUrl = serviceUrl;
    }

    /** The fleet admin changes the note a plan's driver reads (ad hoc plans give it with each request). */
    public synchronized void setPlanNote(long planId, String note) throws JSONException {
        plans.get(planId).put("Note", note);
    }

    /** Switches a company module (ModuleDetailsForDriver, login Modules) on or off, as the fleet admin does. */
    public synchronized void setModule(String name, boolean enabled) throws JSONException {
        JSONArray modules = company.getJSONArray("Modules");
        for (int i = 0; i < modules.length(); i++)
            if (modules.getJSONObject(i).optString("ModuleName").equals(name)) modules.getJSONObject(i).put("IsEnabled", enabled ? "1" : "0");
    }

    /**
     * Changes how a trip type's employees ("EmployeeAttendance") or escorts ("EscortAttendance")
     * prove attendance from now on, as the company admin does: BoardType 1 boarding, 2 de-boarding;
     * AttendanceType 1 manual, 2 signature, 3 OTP, 5 QR, 6 dynamic QR with PIN, 7 PIN.
     */
    public synchronized void setAttendanceType(String key, int tripType, int boardType, int attendanceType,
                                               boolean readTemperature) throws JSONException {
        JSONArray a = company.getJSONArray(key);
        JSONObject entry = null;
        for (int i = 0; i < a.length(); i++) {
            JSONObject c = a.getJSONObject(i);
            if (c.optInt("TripType") == tripType && c.optInt("BoardType", 1) == boardType) entry = c;
        }
        if (entry == null) a.put(entry = o("TripType", tripType, "BoardType", boardType));
        entry.put("AttendanceType", attendanceType).put("ReadEmployeeTemperature", readTemperature);
    }

    // ------------------------------------------------------------------ dispatch

    public synchronized JSONObject handle(Request r) throws Exception {
        String name = r.controller.toLowerCase(Locale.ROOT);
        Handler h = routes.get(name);
        if (h == null) return null;
        if (!open.contains(name)) {
            Session s = r.token == null ? null : accessTokens.get(r.token);
            if (s == null || s.expires < System.currentTimeMillis()) return UNAUTHORIZED;
            r.driver = drivers.get(s.driverId);
        }
        return h.handle(r);
    }

    private void on(String controller, Handler h) {
        routes.put(controller.toLowerCase(Locale.ROOT), h);
    }

    private void routes() {
        for (String c : new String[]{"DriverLoginV2", "RefreshAccessToken", "DriverLogOut"}) open.add(c.toLowerCase(Locale.ROOT));
        // session
        on("DriverLoginV2", this::login);
        on("RefreshAccessToken", this::refresh);
        on("DriverLogOut", this::logout);
        on("DriverLoginDetails", r -> deviceRecord(r, "Device details saved"));
        on("ModuleDetailsForDriver", r -> ok("Modules", company.getJSONArray("Modules")));
        on("DriverDNDDetailsById", r -> ok("DND details", driverByDevice(r.arg(), r).optJSONObject("Dnd")));
        on("DriverHelpDeskDetails", r -> ok("Help desk", new JSONArray().put(company.getJSONObject("HelpDesk"))));
        on("AlertConfigurations", r -> ok("Alert configurations", alerts()));
        on("TripConfigV6", this::tripConfig);
        on("ScheduleTripEarlyDelayReason", this::endReasons);
        on("GetAllSOSReasonType", r -> ok("SOS reasons", sosReasons()));
        // duties
        on("DriverDuties", this::duties);
        on("GetSchedulesForDriverV6", this::schedules);
        on("DutyDetailsV2", this::dutyDetails);
        on("AssignedDutyForDriverApproval", this::awaitingApproval);
        on("DriverActionOnDutyAssign", this::actOnDuty);
        // trip life
        on("TripStart", this::tripStart);
        on("ResumeTrip", r -> hold(r, false));
        on("HoldOrUnHoldTrip", r -> hold(r, "1".equals(r.s("HoldType"))));
        on("TripEndRide", r -> endTrip(r, false));
        on("EndRideOfflineV3", r -> endTrip(r, true));
        on("TripSheetV3", this::tripSheet);
        on("TripDetailsV2", r -> withTrip(r, t -> ok("Trip details", o("tripDetails", rosterDetail(t)))));
        on("ModifiedPlan", r -> withTrip(r, t -> ok("Plan details", adhocDetail(t))));
        on("GetEmployeesByTripV2", r -> withTrip(r, t -> ok("Employees", employeesByStop(t))));
        on("GetTripDetailsById", this::tripDetailsById);
        on("TripHistoryByDeviceIdV2", this::history);
        on("TripInvoice", r -> withTrip(r, this::invoice));
        on("eSignInvoice", this::signInvoice);
        // attendance
        on("AttendanceValidateV3", this::validateOtp);
        on("eSignAttendance", this::eSign);
        on("ValidateTripAttendance", this::qrAttendance);
        on("ValidateTripPIN", this::pinAttendance);
        on("MarkEmployeeAbsentV2", this::absent);
        on("BoardEmployeeV4", r -> bulkMark(r, "board"));
        on("UnboardEmployee", r -> bulkMark(r, "deboard"));
        on("EscortAttendance", this::escortAttendance);
        on("ValidateEmployeeForAdding", this::proposeEmployee);
        on("ValidateEmployeeToTripOTP", this::verifyProposed);
        on("AddEmployeeToRunningTripV2", this::addProposed);
        on("TripBoardingCount", this::shuttleCount);
        on("EscortDetailsByTripId", r -> withTrip(r, this::escortChoices));
        on("AddEscortDetailsToTrip", r -> withTrip(r, t -> setEscort(t, r.l("EscortId"))));
        on("RemoveEscortFromTrip", r -> withTrip(r, t -> setEscort(t, 0)));
        // trip events (kept per trip and answered from it)
        on("LocationReachedNotification", this::cabReported);
        on("VehicleReachedNotifcation", r -> tripRecord(r, "Employees notified of arrival", r.s("triggerId")));
        on("VehicleArrivingNotification", r -> tripRecord(r, "Employees notified the cab is arriving", null));
        on("TriggerCustomNotification", r -> tripRecord(r, "Notification sent", null));
        on("AlertAdminV3", r -> tripRecord(r, "Alert sent to admin", null));
        on("AddScheduleTripEarlyDelayReason", r -> tripRecord(r, "Reason saved", null));
        on("TripAcknowledgement", this::acknowledge);
        on("TriggerGeofence", r -> tripRecord(r, "Geofence event saved", r.s("GeofenceId")));
        on("CallToEmployee", this::callEmployee);
        on("SOSTriggeredByDriverV2", this::sos);
        on("SOSTriggeredByDriverV3", this::sos);
        on("TripHalt", r -> sequenced(r, "HaltData", "SequenceId", "Halts saved"));
        on("TripPathV2", r -> sequenced(r, "Path", "SeqId", null));
        on("AddMultiLocations", r -> sequenced(r, "allLatLong", null, null));
        on("CustNotificationByTripId", r -> withTrip(r, this::employeeGeofences));
        on("GetEntryExitGeofence", r -> withTrip(r, this::stopGeofences));
        // device (kept per driver)
        on("AddCurrentLocation", this::currentLocation);
        on("HeartBeat", r -> deviceRecord(r, "Heartbeat received"));
        on("DeviceEventLog", this::events);
        // multipart uploads (FileUploader)
        on("SaveMobileFileLog", r -> upload(r, "File", "Log file saved"));
        on("FaceRecognition", this::face);
        on("DriverVaccination", this::vaccination);
        on("MiscTripBillsV2", this::bill);
    }

    // ------------------------------------------------------------------ session

    private JSONObject login(Request r) throws JSONException {
        String phone = r.s("PhoneNumber"), password = r.s("Password");
        JSONObject d = null;
        for (JSONObject x : drivers.values()) if (x.optString("DriverPhone").equals(phone)) d = x;
        if (d == null) return fail("This phone number is not registered with us");
        if (!d.optString("Password").equals(password)) return fail("Invalid password, please try again");
        d.put("Device", o("IMEI", r.s("IMEI"), "DeviceModel", r.s("DeviceModel"), "DeviceManufacturer", r.s("DeviceManufacturer"),
                "AppVersion", r.s("AppVersion"), "OSVersion", r.s("OSVersion"), "LoginMethodType", r.s("LoginMethodType")));
        JSONObject res = o("Tokens", issueTokens(d.getLong("DriverId")),
                "BaseServiceUrl", "http://" + (r.host == null ? "127.0.0.1" : r.host),
                "MqttTCPUrl", mqttTcpUrl, "MqttServiceUrl", mqttServiceUrl,
                "Modules", company.getJSONArray("Modules"),
                "DriverDetails", o("DriverName", d.optString("DriverName"), "ImageUrl", d.optString("ImageUrl"),
                        "DriverPhone", d.optString("DriverPhone"), "DriverId", String.valueOf(d.getLong("DriverId")),
                        "VaccineStatus", d.optString("VaccineStatus")),
                "isDriverDutyAutoApprove", company.optBoolean("IsDriverDutyAutoApprove"),
                "deviceId", String.valueOf(d.getLong("DeviceId")), "companyId", String.valueOf(company.getLong("CompanyId")),
                "supportedAppVersion", company.optString("SupportedAppVersion"), "TripAutoEnd", company.optBoolean("TripAutoEnd"));
        if (!company.optString("Logo").isEmpty()) res.put("Logo", company.optString("Logo"));
        return ok("Welcome " + d.optString("DriverName"), res);
    }

    private JSONObject issueTokens(long driverId) {
        String access = token(), refresh = token();
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Session(driverId, now + accessTtlMillis));
        refreshTokens.put(refresh, new Session(driverId, now + refreshTtlMillis));
        return o("AccessToken", access, "RefreshToken", refresh);
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Token header = refresh token; a valid one is exchanged (rotated) for a new pair. */
    private JSONObject refresh(Request r) {
        Session s = r.token == null ? null : refreshTokens.remove(r.token);
        if (s == null || s.expires < System.currentTimeMillis()) return fail("Session expired, please login again");
        return ok("Token refreshed", issueTokens(s.driverId));
    }

    /** Accepted with or without a live token (TokenManager logs out after a failed refresh). */
    private JSONObject logout(Request r) {
        JSONObject d = r.driver;
        for (JSONObject x : drivers.values()) if (x.optString("DriverPhone").equals(r.s("DeviceNumber"))) d = x;
        if (d == null && r.token != null && accessTokens.containsKey(r.token)) d = drivers.get(accessTokens.get(r.token).driverId);
        if (d == null) return fail("Unknown driver");
        long id = d.optLong("DriverId");
        accessTokens.values().removeIf(s -> s.driverId == id);
        refreshTokens.values().removeIf(s -> s.driverId == id);
        return ok("Logged out successfully", null);
    }

    private JSONObject driverByDevice(String deviceId, Request r) {
        for (JSONObject d : drivers.values()) if (d.optString("DeviceId").equals(deviceId)) return d;
        return r.driver;
    }

    private JSONObject driverOf(Request r) {
        long id = r.l("DriverId");
        if (drivers.containsKey(id)) return drivers.get(id);
        String phone = r.s("PhoneNumber");
        for (JSONObject d : drivers.values()) if (!phone.isEmpty() && d.optString("DriverPhone").equals(phone)) return d;
        return r.driver;
    }

    // ------------------------------------------------------------------ configuration

    private JSONArray alerts() throws JSONException {
        JSONArray out = new JSONArray(), a = company.getJSONArray("Alerts");
        for (int i = 0; i < a.length(); i++) out.put(copy(a.getJSONObject(i)).put("CompanyId", company.getLong("CompanyId")));
        return out;
    }

    private JSONArray attendanceConfig(String key, int boardType) throws JSONException {
        JSONArray out = new JSONArray(), a = company.getJSONArray(key);
        for (int i = 0; i < a.length(); i++) {
            JSONObject c = a.getJSONObject(i);
            int type = c.optInt("BoardType", 1); // escorts are configured for boarding only
            if (boardType > 0 && type != boardType) continue;
            out.put(copy(c).put("BoardType", type).put("BranchId", 1).put("CorespondingId", company.getLong("CompanyId"))
                    .put("AttendanceConfigType", c.optInt("AttendanceType")).put("NotifyThroughSms", false)
                    .put("UniqueKey", i + 1).put("MessageTemplate", JSONObject.NULL));
        }
        return out;
    }

    /** TripConfigV6 (TripAndAlertConfigModel): bill types, attendance types, alerts, auto end. */
    private JSONObject tripConfig(Request r) throws JSONException {
        Trip t = trips.get(r.l("TripId", "tripId"));
        int type = t != null ? Integer.parseInt(t.type()) : (int) r.l("TripType");
        JSONArray bills = new JSONArray(), bt = company.getJSONArray("BillTypes");
        for (int i = 0; i < bt.length(); i++) {
            JSONObject b = bt.getJSONObject(i);
            JSONArray subs = new JSONArray(), s = b.getJSONArray("SubTypes");
            for (int j = 0; j < s.length(); j++)
                subs.put(copy(s.getJSONObject(j)).put("ConfigType", b.getInt("TripConfigTypeId"))
                        .put("ConfigTypeName", b.getString("TripConfigType")).put("BillId", s.getJSONObject(j).getInt("SubTypeId"))
                        .put("Description", s.getJSONObject(j).getString("TripSubType")).put("BillDocumentPath", ""));
            bills.put(o("TripConfigType", b.getString("TripConfigType"), "TripConfigTypeId", b.getInt("TripConfigTypeId"),
                    "TripType", type, "IsEnabled", true, "ClientId", company.getJSONObject("Tariff").optLong("ClientId"),
                    "AdHocType", t == null ? 0 : t.plan.optInt("AdhocType"), "TripSubTypes", subs));
        }
        JSONArray emp = new JSONArray(), esc = new JSONArray(), e = attendanceConfig("EmployeeAttendance", 0),
                s = attendanceConfig("EscortAttendance", 0);
        for (int i = 0; i < e.length(); i++) if (type <= 0 || e.getJSONObject(i).optInt("TripType") == type) emp.put(e.get(i));
        for (int i = 0; i < s.length(); i++) if (type <= 0 || s.getJSONObject(i).optInt("TripType") == type) esc.put(s.get(i));
        return ok("Trip configuration", o("CabReportDistanceInMtr", company.optInt("CabReportDistanceInMtr"),
                "HaltDurationInMin", company.optInt("HaltDurationInMin"), "AlertConfigList", alerts(), "TripConfig", bills,
                "TripAttendanceConfiguration", o("EmployeeAttendance", emp, "EscortAttendance", esc),
                "TripAutoEnd", company.optBoolean("TripAutoEnd"), "EndOnlyIfAttendanceMarked", company.optBoolean("EndOnlyIfAttendanceMarked"),
                "AutoEndAfterDeBoard", company.optBoolean("AutoEndAfterDeBoard"),
                "AutoEndAfterDeBoardInMin", company.optInt("AutoEndAfterDeBoardInMin")));
    }

    private JSONObject endReasons(Request r) throws JSONException {
        JSONArray out = new JSONArray(), a = company.getJSONArray("TripEndReasons");
        for (int i = 0; i < a.length(); i++)
            out.put(copy(a.getJSONObject(i)).put("Reason", a.getJSONObject(i).getString("ReasonName"))
                    .put("ConfigEnable", true).put("TripId", r.l("TripId")));
        return ok("Trip end reasons", out);
    }

    private JSONArray sosReasons() throws JSONException {
        JSONArray out = new JSONArray(), a = company.getJSONArray("SosReasons");
        for (int i = 0; i < a.length(); i++)
            out.put(copy(a.getJSONObject(i)).put("BranchId", 1).put("BranchName", company.optString("BranchName"))
                    .put("ClientId", company.getJSONObject("Tariff").optLong("ClientId"))
                    .put("ClientName", company.optString("CompanyName")).put("SOSReasonAddedFor", 1));
        return out;
    }

    // ------------------------------------------------------------------ duties

    private List<Trip> todayOf(long driverId) {
        List<Trip> out = new ArrayList<>();
        Date from = dayStart();
        for (Trip t : trips.values())
            if (t.plan.optLong("DriverId") == driverId && !t.past && (!t.planTime.before(from) || t.live())) out.add(t);
        out.sort((a, b) -> a.planTime.compareTo(b.planTime));
        return out;
    }

    /** DriverDuties (DriverSchedulesManager.processDutyTripDetails → DutiesModel). */
    private JSONObject duties(Request r) throws JSONException {
        JSONObject d = driverOf(r);
        if (d == null) return fail("Driver not found");
        JSONArray assigned = new JSONArray(), running = new JSONArray(), held = new JSONArray();
        for (Trip t : todayOf(d.getLong("DriverId"))) {
            if (SCHEDULED.equals(t.status)) assigned.put(dutyItem(t));
            else if (RUNNING.equals(t.status)) running.put(dutyItem(t));
            else if (HOLD.equals(t.status)) held.put(dutyItem(t));
        }
        return ok(assigned.length() + " duties, " + running.length() + " running, " + held.length() + " on hold",
                o("DutiesAssinged", assigned, "RunningTrips", running, "HoldedTrips", held));
    }

    /** GetSchedulesForDriverV6 (DriverSchedulesManager.processTripDetails, PendingTripActivity). */
    private JSONObject schedules(Request r) throws JSONException {
        JSONObject d = driverOf(r);
        if (d == null) return fail("Driver not found");
        JSONArray up = new JSONArray(), down = new JSONArray(), upS = new JSONArray(), downS = new JSONArray(),
                rUp = new JSONArray(), rDown = new JSONArray(), adhoc = new JSONArray(), held = new JSONArray(),
                running = new JSONArray();
        for (Trip t : todayOf(d.getLong("DriverId"))) {
            if (RUNNING.equals(t.status)) running.put(dutyItem(t));
            if (HOLD.equals(t.status)) held.put(detail(t));
            if (!SCHEDULED.equals(t.status)) continue;
            switch (t.type()) {
                case "1": (t.toOffice() ? up : down).put(namesOnly(detail(t))); break;
                case "5": (t.toOffice() ? upS : downS).put(detail(t)); break;
                case "2": (t.toOffice() ? rUp : rDown).put(detail(t)); break;
                default: adhoc.put(detail(t));
            }
        }
        JSONObject res = o("upward", up, "downward", down, "upward_shuttle", upS, "downward_shuttle", downS,
                "roasterUpward", rUp, "roasterDownward", rDown, "adhocPlans", adhoc, "holdedPlans", held,
                "EmployeeAttendanceType", attendanceConfig("EmployeeAttendance", 1),
                "EscortAttendanceType", attendanceConfig("EscortAttendance", 0));
        if (running.length() > 0) res.put("RunningTrip", running);
        return ok("Schedules", res);
    }

    /** Schedules in "upward"/"downward" carry Driver and Escort as names (Model.ResponseUpwaod). */
    private static JSONObject namesOnly(JSONObject schedule) {
        JSONObject d = schedule.optJSONObject("Driver"), e = schedule.optJSONObject("Escort");
        put(schedule, "Driver", d == null ? JSONObject.NULL : d.optString("DriverName"));
        put(schedule, "Escort", e == null ? JSONObject.NULL : e.optString("EscortName"));
        return schedule;
    }

    /** DutyDetailsV2 (DriverSchedulesManager.getRouteDate: schedule / shuttle / roster / ad hoc shapes). */
    private JSONObject dutyDetails(Request r) throws JSONException {
        Trip t = tripOfPlan(r.l("PlanId"));
        if (t == null || DECLINED.equals(t.status)) return fail("Duty not found");
        return ok("Duty details", detail(t));
    }

    /** AssignedDutyForDriverApproval (AdhocSpotRentalDutyAssigned: res_Obj[{AcceptanceId, Plan}]). */
    private JSONObject awaitingApproval(Request r) throws JSONException {
        JSONObject d = driverOf(r);
        if (d == null) return fail("Driver not found");
        JSONArray out = new JSONArray();
        for (Trip t : todayOf(d.getLong("DriverId")))
            if (PENDING.equals(t.status)) out.put(o("AcceptanceId", t.acceptanceId, "Plan", adhocDetail(t)));
        return ok(out.length() + " duties awaiting your response", out);
    }

    /** DriverActionOnDutyAssign: Status "1" accepts (the duty joins the list), "-1" declines. */
    private JSONObject actOnDuty(Request r) {
        long id = r.l("AcceptanceId");
        for (Trip t : trips.values()) {
            if (t.acceptanceId != id) continue;
            if (!PENDING.equals(t.status)) return fail("This duty is no longer awaiting your response");
            boolean accept = "1".equals(r.s("Status"));
            t.status = accept ? SCHEDULED : DECLINED;
            t.record("DriverActionOnDutyAssign", o("Status", r.s("Status"), "At", fmt(new Date())));
            return ok(accept ? "Duty accepted: " + t.plan.optString("PlanName") : "Duty declined", null);
        }
        return fail("Duty assignment not found");
    }

    // ------------------------------------------------------------------ trip life

    /**
     * TripStart: PlanId (or TripId), optional TripType, Latitude, Longitude. Starts today's trip of
     * the plan, or resumes it when on hold; refuses before CanStartBefore and while another trip of
     * the driver runs. res_Obj {TripId, PlanId, TripType, StartTime, VehicleChannel, IsResumed}.
     */
    private JSONObject tripStart(Request r) throws JSONException {
        Trip t = trips.get(r.l("TripId"));
        if (t == null) t = tripOfPlan(r.l("PlanId", "RoutePlanId", "ScheduleId", "RouteId"));
        if (t == null) return fail("Duty not found");
        if (PENDING.equals(t.status)) return fail("Accept the duty before starting it");
        if (DECLINED.equals(t.status) || ENDED.equals(t.status) || COMPLETED.equals(t.status))
            return fail("This trip has already ended");
        if (r.driver != null && t.plan.optLong("DriverId") != r.driver.optLong("DriverId"))
            return fail("This duty is assigned to another driver");
        for (Trip other : trips.values())
            if (other != t && RUNNING.equals(other.status) && other.plan.optLong("DriverId") == t.plan.optLong("DriverId"))
                return fail("Trip " + other.id + " is still running; end it first");
        if (SCHEDULED.equals(t.status) && new Date().before(t.canStartAt()))
            return fail("This trip can be started after " + new SimpleDateFormat("HH:mm", Locale.US).format(t.canStartAt()));
        boolean resumed = HOLD.equals(t.status);
        t.status = RUNNING;
        if (t.startedAt == null) t.startedAt = new Date();
        t.record("TripStart", fields(r));
        return ok(resumed ? "Trip resumed" : "Trip started", o("TripId", t.id, "PlanId", t.planId(), "TripType", t.type(),
                "StartTime", fmt(t.startedAt), "VehicleChannel", channel(t), "IsResumed", resumed));
    }

    /** HoldOrUnHoldTrip (HoldType 1 = hold, else resume) and ResumeTrip. */
    private JSONObject hold(Request r, boolean hold) throws Exception {
        return withTrip(r, t -> {
            if (!t.live() && !SCHEDULED.equals(t.status)) return fail("Trip is not running");
            t.record(hold ? "Hold" : "Resume", fields(r));
            if (hold) {
                if (t.startedAt == null) t.startedAt = new Date();
                t.status = HOLD;
                t.holdId = nextId++;
                return ok("Trip put on hold", o("HoldId", t.holdId));
            }
            t.status = RUNNING;
            return ok("Trip resumed", o("TripId", t.id));
        });
    }

    /** TripEndRide (tripId, endedon, isAutomatic) and EndRideOfflineV3 (res_Obj = ride id). */
    private JSONObject endTrip(Request r, boolean offline) throws Exception {
        return withTrip(r, t -> {
            if (ENDED.equals(t.status) || COMPLETED.equals(t.status))
                return ok("Trip already ended", offline ? t.id : null);
            if (!t.live() && !SCHEDULED.equals(t.status)) return fail("Trip cannot be ended");
            Date end = parse(r.s("endedon", "endedOn"));
            t.endedAt = end != null ? end : new Date();
            if (t.startedAt == null) t.startedAt = new Date(Math.min(t.planTime.getTime(), t.endedAt.getTime()));
            t.status = ENDED;
            t.automaticEnd = "1".equals(r.s("isAutomatic")) || "true".equalsIgnoreCase(r.s("isAutomatic"));
            t.record(offline ? "EndRideOfflineV3" : "TripEndRide", fields(r));
            // EndTripProcessor.isSuccess takes an online end as done only with this Message; res_Obj is the trip
            // whose local ride it then deletes
            return ok("Ended SuccessFully", t.id);
        });
    }

    /** TripSheetV3 (TripSheetPojo): completes the trip; res_Obj {TripId, IsSignatureRequired}. */
    private JSONObject tripSheet(Request r) throws Exception {
        return withTrip(r, t -> {
            JSONObject sheet = fields(r);
            boolean onHold = sheet.optBoolean("isTripOnHold");
            if (t.startedAt == null) t.startedAt = new Date(Math.min(t.planTime.getTime(), System.currentTimeMillis()));
            if (!onHold) {
                if (t.endedAt == null) t.endedAt = new Date();
                t.status = COMPLETED;
            }
            t.sheet = sheet;
            return ok("Trip sheet saved", o("TripId", t.id, "IsSignatureRequired", t.spotRental() && !onHold));
        });
    }

    // ------------------------------------------------------------------ attendance

    /** AttendanceValidateV3: AttendanceType 1 employee (BoardingType 1 board / 2 deboard), 2 escort. */
    private JSONObject validateOtp(Request r) throws Exception {
        return withTrip(r, t -> {
            long id = r.l("CorrespondingId");
            String otp = r.s("OTP");
            if ("2".equals(r.s("AttendanceType"))) {
                JSONObject e = escorts.get(id);
                if (e == null || id != t.escortId) return fail("Escort is not on this trip");
                if (!e.optString("Otp").equals(otp)) return fail("Invalid OTP");
                t.escortAttendance = o("EscortId", id, "Present", true, "Method", "otp", "At", stamp(r.s("ValidationDateTime")));
                return ok("Escort attendance verified", id);
            }
            JSONObject e = employees.get(id);
            if (e == null || !t.employees.contains(id)) return fail("Employee is not on this trip");
            boolean deboard = "2".equals(r.s("BoardingType"));
            if (!e.optString(deboard ? "DeboardOtp" : "BoardOtp").equals(otp)) return fail("Invalid OTP");
            return marked(t, id, deboard ? "deboard" : "board", "otp", r);
        });
    }

    /** eSignAttendance: employee (boards, or deboards once boarded) or escort (AttendanceType 2). */
    private JSONObject eSign(Request r) throws Exception {
        return withTrip(r, t -> {
            long id = r.l("CorrespondingId");
            byte[] sign;
            try {
                sign = Base64.getMimeDecoder().decode(r.s("Esign"));
            } catch (IllegalArgumentException e) {
                sign = new byte[0];
            }
            if (sign.length == 0) return fail("Signature is missing");
            if ("2".equals(r.s("AttendanceType"))) {
                if (id != t.escortId) return fail("Escort is not on this trip");
                t.escortAttendance = o("EscortId", id, "Present", true, "Method", "esign", "SignatureBytes", sign.length, "At", fmt(new Date()));
                return ok("Escort signature saved", id);
            }
            if (!t.employees.contains(id)) return fail("Employee is not on this trip");
            JSONObject res = marked(t, id, boarded(t, id) ? "deboard" : "board", "esign", r);
            t.attendance.get(id).put("SignatureBytes", sign.length);
            return res;
        });
    }

    /** ValidateTripAttendance (static QR, JSON): IsPresent 1 boards, or deboards once boarded. */
    private JSONObject qrAttendance(Request r) throws Exception {
        return withTrip(r, t -> {
            long id = r.l("EmployeeId");
            if (!t.employees.contains(id)) return fail("Employee is not on this trip");
            if ("0".equals(r.s("IsPresent"))) return marked(t, id, "absent", "qr", r);
            return marked(t, id, boarded(t, id) ? "deboard" : "board", "qr", r);
        });
    }

    /** ValidateTripPIN (JSON): ValidateType 7 PIN, 6 dynamic QR; BoardType 1 board / 2 deboard. */
    private JSONObject pinAttendance(Request r) throws Exception {
        return withTrip(r, t -> {
            long id = r.l("EmployeeId");
            JSONObject e = employees.get(id);
            if (e == null || !t.employees.contains(id)) return fail("Employee is not on this trip");
            String code = r.s("ValidateCode");
            boolean qr = "6".equals(r.s("ValidateType"));
            if (!code.equals(e.optString("Pin")) && !code.equals(dynamicQr(id)))
                return fail(qr ? "Invalid QR code" : "Invalid PIN, please try again");
            return marked(t, id, "2".equals(r.s("BoardType")) ? "deboard" : "board", qr ? "dynamic-qr" : "pin", r);
        });
    }

    private JSONObject absent(Request r) throws Exception {
        return withTrip(r, t -> {
            long id = r.l("EmployeeId");
            if (!t.employees.contains(id)) return fail("Employee is not on this trip");
            if (boarded(t, id)) return fail(name(id) + " has already boarded");
            return marked(t, id, "absent", "driver", r);
        });
    }

    /** BoardEmployeeV4 (form EmployeeIds "7,9" or JSON array of rows) and UnboardEmployee. */
    private JSONObject bulkMark(Request r, String what) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        if (r.array != null) for (int i = 0; i < r.array.length(); i++) rows.add(r.array.getJSONObject(i));
        else rows.add(fields(r));
        int n = 0;
        Trip t = null;
        for (JSONObject row : rows) {
            t = trips.get(num(opt(row, "TripId")));
            if (t == null) return fail("Trip not found");
            touch(t);
            for (String idText : opt(row, "EmployeeIds", "EmployeeId").split(",")) {
                long id = num(idText);
                if (!t.employees.contains(id)) return fail("Employee " + idText.trim() + " is not on this trip");
                mark(t, id, what, "manual", row);
                n++;
            }
        }
        if (t == null) return fail("Trip not found");
        return ok(n + " employee(s) " + (what.equals("board") ? "boarded" : "deboarded") + "; " + boardedCount(t.id)
                + " of " + t.employees.size() + " boarded on this trip", n);
    }

    private JSONObject escortAttendance(Request r) throws Exception {
        return withTrip(r, t -> {
            long id = r.l("EscortId");
            if (id == 0 || id != t.escortId) return fail("Escort is not on this trip");
            boolean present = !"0".equals(r.s("isPresent"));
            JSONObject before = t.escortAttendance;
            t.escortAttendance = o("EscortId", id, "Present", present,
                    "Method", before != null ? before.optString("Method") : "confirm", "At", fmt(new Date()));
            return ok(present ? "Escort marked present" : "Escort marked absent", id);
        });
    }

    /** ValidateEmployeeForAdding: running shift-roster trip, known employee, not on it, room left. */
    private JSONObject proposeEmployee(Request r) throws Exception {
        return withTrip(r, t -> {
            if (!"2".equals(t.type()) || !t.live()) return fail("Employees can be added only to a running shift roster trip");
            JSONObject e = findEmployee(r);
            if (e == null) return fail("No employee found with this code or phone number");
            long id = e.getLong("EmployeeId");
            if (t.employees.contains(id)) return fail(e.optString("EmployeeName") + " is already on this trip");
            if (t.employees.size() >= vehicles.get(t.plan.optLong("VehicleId")).optInt("Capacity"))
                return fail("The vehicle is full");
            String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
            issuedOtps.put(t.id + ":" + id, otp);
            String phone = e.optString("Phone");
            boolean temp = false;
            JSONArray cfg = attendanceConfig("EmployeeAttendance", 1);
            for (int i = 0; i < cfg.length(); i++)
                if (cfg.getJSONObject(i).optInt("TripType") == 2) temp = cfg.getJSONObject(i).optBoolean("ReadEmployeeTemperature");
            JSONObject res = ok("OTP sent to " + e.optString("EmployeeName") + " on the phone ending "
                    + phone.substring(Math.max(0, phone.length() - 2)), o("EmployeeId", id, "TripType", 2, "ReadEmployeeTemperature", temp));
            return res.put("ReadEmployeeTemperature", temp).put("TripType", 2);
        });
    }

    private JSONObject verifyProposed(Request r) throws Exception {
        return withTrip(r, t -> {
            JSONObject e = findEmployee(r);
            if (e == null) return fail("No employee found with this code or phone number");
            String key = t.id + ":" + e.getLong("EmployeeId");
            if (!issuedOtps.containsKey(key)) return fail("Request an OTP for this employee first");
            if (!issuedOtps.get(key).equals(r.s("OTP"))) return fail("Invalid OTP");
            verifiedAdds.add(key);
            return ok("OTP verified", null);
        });
    }

    private JSONObject addProposed(Request r) throws Exception {
        return withTrip(r, t -> {
            JSONObject e = findEmployee(r);
            if (e == null) return fail("No employee found with this code or phone number");
            long id = e.getLong("EmployeeId");
            if (!verifiedAdds.remove(t.id + ":" + id)) return fail("Verify the employee's OTP first");
            if (!t.employees.contains(id)) t.employees.add(id);
            t.record("AddEmployeeToRunningTripV2", o("EmployeeId", id, "At", fmt(new Date())));
            return ok(e.optString("EmployeeName") + " added to the trip", id);
        });
    }

    private JSONObject findEmployee(Request r) {
        String code = r.s("EmployeeCode"), phone = r.s("EmployeePhone");
        for (JSONObject e : employees.values())
            if ((!code.isEmpty() && e.optString("EmployeeCode").equalsIgnoreCase(code))
                    || (!phone.isEmpty() && e.optString("Phone").equals(phone))) return e;
        return null;
    }

    private JSONObject shuttleCount(Request r) throws Exception {
        return withTrip(r, t -> {
            t.shuttleBoarded += (int) r.l("BoardingCount");
            t.shuttleDeboarded += (int) r.l("DeBoardingCount");
            t.record("TripBoardingCount", fields(r));
            return ok("Boarded " + t.shuttleBoarded + ", deboarded " + t.shuttleDeboarded + " on this trip",
                    o("BoardingCount", t.shuttleBoarded, "DeBoardingCount", t.shuttleDeboarded));
        });
    }

    /** EscortDetailsByTripId (TripInfoV2Activity): the escorts the driver can pick, i.e. not this trip's nor on another live trip. */
    private JSONObject escortChoices(Trip t) {
        JSONArray out = new JSONArray();
        for (long id : escorts.keySet()) {
            boolean busy = id == t.escortId;
            for (Trip other : trips.values()) busy |= other != t && other.live() && other.escortId == id;
            if (!busy) out.put(escortJson(id, t.type()));
        }
        return ok(out.length() + " escort(s) available", out);
    }

    private JSONObject setEscort(Trip t, long escortId) {
        if (escortId != 0 && !escorts.containsKey(escortId)) return fail("Escort not found");
        t.escortId = escortId;
        return ok(escortId == 0 ? "Escort removed" : "Escort added", escortId == 0 ? null : escortJson(escortId, t.type()));
    }

    private boolean boarded(Trip t, long id) {
        JSONObject a = t.attendance.get(id);
        return a != null && a.optBoolean("Boarded");
    }

    private JSONObject marked(Trip t, long id, String what, String method, Request r) throws JSONException {
        mark(t, id, what, method, fields(r));
        String verb = what.equals("board") ? "boarded" : what.equals("deboard") ? "deboarded" : "marked absent";
        return ok(name(id) + " " + verb + "; " + boardedCount(t.id) + " of " + t.employees.size() + " boarded on this trip", id);
    }

    /** Keeps one attendance object per employee: Boarded / Deboarded / Absent with time and method. */
    private void mark(Trip t, long id, String what, String method, JSONObject from) {
        touch(t);
        JSONObject a = t.attendance.computeIfAbsent(id, k -> o("EmployeeId", k, "EmployeeName", name(k),
                "Boarded", false, "Deboarded", false, "Absent", false));
        String at = from == null ? fmt(t.startedAt) : stamp(opt(from, "LogTime", "LogDatetime", "ValidationDateTime"));
        try {
            // the boarding record the app sends after an OTP, signature, QR or PIN check keeps that method
            if (what.equals("board")) {
                if (a.optBoolean("Boarded") && method.equals("manual")) method = a.optString("BoardMethod", method);
                a.put("Boarded", true).put("Absent", false).put("BoardedAt", at).put("BoardMethod", method);
                if (from != null && !opt(from, "Temperature").isEmpty()) a.put("Temperature", opt(from, "Temperature"));
                if (from != null && !opt(from, "StopId").isEmpty()) a.put("StopId", opt(from, "StopId"));
            } else if (what.equals("deboard")) {
                if (a.optBoolean("Deboarded") && method.equals("manual")) method = a.optString("DeboardMethod", method);
                a.put("Deboarded", true).put("DeboardedAt", at).put("DeboardMethod", method);
            } else {
                a.put("Absent", true).put("AbsentAt", at);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ trip events

    private JSONObject cabReported(Request r) throws Exception {
        return withTrip(r, t -> {
            long stopId = r.l("RequestId", "StopId");
            int n = 0;
            for (long id : t.employees) if (stopOf(t, id) == stopId) n++;
            t.record("LocationReachedNotification", fields(r));
            JSONObject stop = places.get(stopId);
            return ok("Cab reported" + (stop != null ? " at " + stop.optString("Name") : "") + "; " + n + " employee(s) notified", n);
        });
    }

    private JSONObject callEmployee(Request r) {
        JSONObject e = employees.get(r.l("EmployeeId"));
        if (e == null) return fail("Employee not found");
        return ok("Connecting your call to " + e.optString("EmployeeName"), null);
    }

    /** SOS: kept on the trip; a second one within the company's cool-down is refused. */
    private JSONObject sos(Request r) throws Exception {
        return withTrip(r, t -> {
            JSONArray before = t.log.get("SOS");
            long cooldown = company.optLong("SosCooldownMinutes", 5) * 60000L;
            if (before != null && before.length() > 0) {
                long last = before.getJSONObject(before.length() - 1).getLong("AtMillis");
                if (System.currentTimeMillis() - last < cooldown)
                    return fail("SOS already raised " + (System.currentTimeMillis() - last) / 60000 + " minute(s) ago");
            }
            t.record("SOS", fields(r).put("AtMillis", System.currentTimeMillis()).put("Controller", r.controller));
            return ok("SOS raised; the control room has been alerted", t.log.get("SOS").length());
        });
    }

    /**
     * TripAcknowledgement (EndTripProcessor.processAcknowledgment): the app sends only the
     * AcknowledgeId of the AdhocEndRide push and AcknowledgeFlag (1 timer started, 2 ended); it is
     * kept on the driver's latest started trip of today, the one the push was about.
     */
    private JSONObject acknowledge(Request r) throws Exception {
        if (!r.s("TripId", "tripId", "id").isEmpty()) return tripRecord(r, "Acknowledged", r.s("AcknowledgeId"));
        Trip latest = null;
        for (Trip t : trips.values())
            if (!t.past && t.startedAt != null && r.driver != null && t.plan.optLong("DriverId") == r.driver.optLong("DriverId")
                    && (latest == null || !t.startedAt.before(latest.startedAt))) latest = t;
        if (latest == null) return fail("No trip to acknowledge");
        latest.record(r.controller, fields(r));
        return ok("Acknowledged", r.s("AcknowledgeId"));
    }

    private JSONObject tripRecord(Request r, String message, Object res) throws Exception {
        return withTrip(r, t -> {
            t.record(r.controller, fields(r));
            return ok(message, res == null || "".equals(res) ? null : res);
        });
    }

    /**
     * TripHalt / TripPathV2 / AddMultiLocations: rows kept on the trip; res_Obj = the sequence ids
     * taken, Message = the trip id (DataSyncManager, TripPathSyncManager and OfflineDataProcessor
     * mark their rows synced by them).
     */
    private JSONObject sequenced(Request r, String listKey, String seqKey, String message) throws Exception {
        return withTrip(r, t -> {
            JSONArray rows = null;
            for (Map.Entry<String, Object> e : r.fields.entrySet())
                if (e.getKey().equalsIgnoreCase(listKey) && e.getValue() instanceof JSONArray) rows = (JSONArray) e.getValue();
            if (rows == null) return fail(listKey + " missing");
            JSONArray ids = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (seqKey != null) ids.put(row.optLong(seqKey));
                if (r.controller.equalsIgnoreCase("TripHalt")) continue;
                if (seqKey == null || t.pathSeqIds.add(row.optLong(seqKey))) t.path.put(row);
            }
            if (r.controller.equalsIgnoreCase("TripHalt")) t.record("TripHalt", fields(r));
            return ok(message != null ? message : String.valueOf(t.id), ids);
        });
    }

    private JSONObject employeeGeofences(Trip t) {
        JSONArray out = new JSONArray();
        for (long id : t.employees) {
            JSONObject p = places.get(stopOf(t, id));
            out.put(o("EmployeeId", String.valueOf(id), "Latitude", String.valueOf(p.optDouble("Latitude")),
                    "Longitude", String.valueOf(p.optDouble("Longitude")), "Radius", String.valueOf(company.optInt("GeofenceRadiusInMtr", 150))));
        }
        return ok("Employee geofences", out);
    }

    private JSONObject stopGeofences(Trip t) {
        JSONArray out = new JSONArray();
        for (JSONObject p : stops(t))
            out.put(o("GeofenceId", p.optLong("Id"), "GeofenceName", p.optString("Name"), "TripId", t.id,
                    "Latitude", String.valueOf(p.optDouble("Latitude")), "Longitude", String.valueOf(p.optDouble("Longitude")),
                    "Radius", company.optInt("GeofenceRadiusInMtr", 150), "IsOffice", p.optBoolean("IsOffice")));
        return ok("Entry/exit geofences", out);
    }

    // ------------------------------------------------------------------ device posts

    private JSONArray deviceLogOf(Request r) {
        long id = r.driver == null ? 0 : r.driver.optLong("DriverId");
        return deviceLog.computeIfAbsent(id, k -> new JSONArray());
    }

    private JSONObject deviceRecord(Request r, String message) {
        JSONObject row = fields(r);
        put(row, "Controller", r.controller);
        deviceLogOf(r).put(row);
        Trip t = trips.get(r.l("TripId"));
        if (t != null) touch(t);
        return ok(message, null);
    }

    /** AddCurrentLocation: the driver's last fix; a running trip of the driver gets it too. */
    private JSONObject currentLocation(Request r) throws JSONException {
        JSONObject fix = fields(r).put("At", fmt(new Date()));
        long driverId = r.driver.optLong("DriverId");
        lastLocation.put(driverId, fix);
        deviceLogOf(r).put(copy(fix).put("Controller", r.controller));
        for (Trip t : trips.values())
            if (RUNNING.equals(t.status) && t.plan.optLong("DriverId") == driverId) t.record("AddCurrentLocation", fix);
        return ok("Location updated", null);
    }

    private JSONObject events(Request r) throws JSONException {
        JSONArray events = r.fields.get("Events") instanceof JSONArray ? (JSONArray) r.fields.get("Events") : r.array;
        if (events == null) return fail("Events missing");
        JSONArray ids = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            deviceLogOf(r).put(copy(e).put("Controller", r.controller));
            // EventManager deletes its rows by the ids listed back: the row id it sent (DbId)
            ids.put(e.has("DbId") ? e.optString("DbId") : e.optString("EventId"));
        }
        return ok(ids.length() + " event(s) saved", ids);
    }

    // ------------------------------------------------------------------ uploads

    private JSONObject upload(Request r, String part, String message) {
        byte[] f = r.files.get(part);
        if (f == null || f.length == 0) return fail("error: no file received");
        deviceLogOf(r).put(o("Controller", r.controller, "Bytes", f.length, "Mobile", r.s("Mobile")));
        return ok(message, f.length);
    }

    private JSONObject face(Request r) {
        byte[] img = r.files.get("image");
        boolean image = img != null && img.length > 4 && ((img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8
                || (img[0] & 0xff) == 0x89 && img[1] == 'P');
        if (!image) return fail("No face image received");
        deviceLogOf(r).put(o("Controller", r.controller, "Bytes", img.length, "DeviceId", r.s("DeviceId")));
        return ok("Face verified", o("IsMatched", true));
    }

    private JSONObject vaccination(Request r) throws JSONException {
        JSONObject d = drivers.get(r.l("DriverId"));
        if (d == null) d = r.driver;
        String dose = r.s("VaccineDoseType");
        if (!dose.matches("\\d+")) return fail("Select the vaccine dose");
        byte[] f = r.files.get("File");
        if (!"0".equals(dose) && (f == null || f.length == 0)) return fail("Attach the vaccination certificate");
        d.put("VaccineStatus", dose);
        d.put("VaccineDocumentBytes", f == null ? 0 : f.length);
        String name = f == null ? "" : "vaccine_" + d.optLong("DriverId") + "_" + dose + ".bin";
        return ok("Vaccination status updated", name);
    }

    /** MiscTripBillsV2: bill kept on the trip (and billed on a spot-rental invoice); res_Obj = TriggerId. */
    private JSONObject bill(Request r) throws Exception {
        return withTrip(r, t -> {
            byte[] img = r.files.get("ImagePath");
            if (img == null || img.length == 0) return fail("Bill photo is missing");
            double amount;
            try {
                amount = Double.parseDouble(r.s("Amount"));
            } catch (NumberFormatException e) {
                return fail("Invalid amount");
            }
            boolean known = false;
            JSONArray bt = company.getJSONArray("BillTypes");
            for (int i = 0; i < bt.length(); i++) known |= String.valueOf(bt.getJSONObject(i).getInt("TripConfigTypeId")).equals(r.s("BillType"));
            if (!known) return fail("Unknown bill type");
            t.bills.add(fields(r).put("Amount", amount).put("ImageBytes", img.length));
            return ok("Bill saved", r.s("TriggerId"));
        });
    }

    // ------------------------------------------------------------------ history, invoice

    /** TripHistoryByDeviceIdV2[/deviceId] (DeviceId, FromDate, ToDate dd-MM-yyyy). */
    private JSONObject history(Request r) throws JSONException {
        JSONObject d = driverByDevice(r.pathArgs.isEmpty() ? r.s("DeviceId") : r.arg(), r);
        if (d == null) return fail("Device not found");
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date from, to;
        try {
            from = r.s("FromDate").isEmpty() ? new Date(0) : day.parse(r.s("FromDate"));
            to = r.s("ToDate").isEmpty() ? new Date(Long.MAX_VALUE / 2) : new Date(day.parse(r.s("ToDate")).getTime() + 86400000L - 1);
        } catch (ParseException e) {
            return fail("Dates must be dd-MM-yyyy");
        }
        JSONArray list = new JSONArray();
        int done = 0, notDone = 0;
        for (Trip t : trips.values()) {
            if (t.plan.optLong("DriverId") != d.optLong("DriverId") || t.startedAt == null || t.endedAt == null) continue;
            if (t.startedAt.before(from) || t.startedAt.after(to)) continue;
            if (COMPLETED.equals(t.status)) done++;
            else notDone++;
            JSONObject v = vehicles.get(t.plan.optLong("VehicleId"));
            list.put(o("TripId", t.id, "PlanName", t.plan.optString("PlanName"), "ClientName", client(t),
                    "Direction", t.toOffice() ? "To office" : "From office", "DriverName", d.optString("DriverName"),
                    "VehicleName", v.optString("Name") + " " + v.optString("RegNo"), "ShiftTime", hm(t.planTime),
                    "TripStartDate", fmt(t.startedAt), "TripEndDate", fmt(t.endedAt), "TripType", t.type(),
                    "IsCompleted", COMPLETED.equals(t.status)));
        }
        return ok(list.length() == 0 ? "No trips in this period" : list.length() + " trip(s)",
                o("TotalCompletedTrips", done, "TotalIncompleteTrips", notDone, "Trips", list));
    }

    /** GetTripDetailsById/{tripId} (CompletedTripDetails). */
    private JSONObject tripDetailsById(Request r) throws Exception {
        return withTrip(r, t -> {
            JSONObject details = detail(t);
            JSONObject driver = driverJson(t);
            details.put("Driver", driver).put("DriverDetails", driver);
            JSONObject sheet = t.sheet != null ? copy(t.sheet) : o("tripId", String.valueOf(t.id),
                    "startTime", fmt(t.startedAt), "endTime", fmt(t.endedAt), "haltTimeInSec", "0", "overSpeeding", "0",
                    "distanceTravelled", "0");
            sheet.put("lstPresentEmployeeDtls", sheetList(t, true)).put("lstAbsentEmployeeDtls", sheetList(t, false));
            JSONArray path = new JSONArray();
            for (int i = 0; i < t.path.length(); i++) {
                JSONObject p = t.path.getJSONObject(i);
                path.put(o("Latitude", p.optDouble("Latitude", p.optDouble("latitude")),
                        "Longitude", p.optDouble("Longitude", p.optDouble("longitude")), "LogTime", opt(p, "LogTime")));
            }
            return ok("Trip details", o("TripId", t.id, "TripType", Integer.parseInt(t.type()), "Direction", t.toOffice() ? 2 : 1,
                    "TripStartTime", t.startedAt == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(t.startedAt),
                    "TripStatus", t.status, "TripDetails", details, "TripSheet", sheet, "TripPathFollowed", o("path", path)));
        });
    }

    /** Present / absent lists of a trip sheet, from the attendance the server holds. */
    private JSONArray sheetList(Trip t, boolean present) {
        JSONArray out = new JSONArray();
        for (long id : t.employees) {
            JSONObject a = t.attendance.get(id);
            boolean p = a != null && a.optBoolean("Boarded");
            if (p != present || (!present && a == null && t.live())) continue;
            JSONObject e = employees.get(id);
            out.put(o("employeeId", String.valueOf(id), "employeeCode", e.optString("EmployeeCode"),
                    "employeeName", e.optString("EmployeeName"), "isPresent", p,
                    "pickupTime", a == null ? "" : a.optString("BoardedAt"), "dropTime", a == null ? "" : a.optString("DeboardedAt")));
        }
        return out;
    }

    /**
     * TripInvoice/{tripId} (Container.invoice.Invoice): spot-rental trips only, from the trip's
     * times and distance, the company's slab tariff and the bills posted on the trip.
     */
    private JSONObject invoice(Trip t) throws JSONException {
        if (!t.spotRental()) return fail("Invoice is available for spot rental trips only");
        if (t.endedAt == null || t.sheet == null) return fail("Invoice is ready once the trip sheet is synced");
        JSONObject tariff = company.getJSONObject("Tariff");
        double km = num(t.sheet.optString("distanceTravelled")) / 1000.0;
        double hours = (t.endedAt.getTime() - t.startedAt.getTime()) / 3600000.0;
        double extraKm = Math.max(0, km - tariff.getDouble("SlabKm")), extraHr = Math.max(0, hours - tariff.getDouble("SlabHours"));
        double kmAmount = round(extraKm * tariff.getDouble("Post_KM_Amount")), hrAmount = round(extraHr * tariff.getDouble("Post_Hour_Amount"));
        double tolls = 0;
        JSONArray toll = new JSONArray();
        for (JSONObject b : t.bills) {
            tolls += b.optDouble("Amount");
            toll.put(o("BillType", b.optString("BillType"), "BillSubType", b.optString("BillSubType"),
                    "LocationName", b.optString("LocationName"), "Amount", b.optDouble("Amount")));
        }
        List<JSONObject> stops = stops(t);
        JSONObject v = vehicles.get(t.plan.optLong("VehicleId")), d = drivers.get(t.plan.optLong("DriverId"));
        JSONObject garage = company.getJSONObject("Garage");
        StringBuilder names = new StringBuilder(), phones = new StringBuilder();
        for (long id : t.employees) {
            names.append(names.length() > 0 ? ", " : "").append(name(id));
            phones.append(phones.length() > 0 ? ", " : "").append(employees.get(id).optString("Phone"));
        }
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return ok("Invoice", o("IsSignatureEnabled", company.optBoolean("InvoiceSignatureRequired", true),
                "InvoiceFrom", o("Name", company.optString("VendorName"), "Address", garage.optString("Address")),
                "InvoiceTo", o("Name", client(t), "Address", stops.get(0).optString("Address")),
                "Tarrif", o("TarrifId", tariff.optLong("TarrifId"), "TarrifName", tariff.optString("TarrifName"),
                        "ClientId", tariff.optLong("ClientId"), "ClientName", client(t), "VendorId", tariff.optLong("VendorId"),
                        "VendorName", company.optString("VendorName"), "VehicleCatagoryId", tariff.optLong("VehicleCatagoryId"),
                        "Post_KM_Amount", tariff.getDouble("Post_KM_Amount"), "Post_Hour_Amount", tariff.getDouble("Post_Hour_Amount"),
                        "AllSlab", new JSONArray().put(o("SlabId", 1, "SlabName", tariff.optString("SlabName"), "IsDefault", true,
                                "SlabHours", tariff.getDouble("SlabHours"), "SlabKm", tariff.getDouble("SlabKm"),
                                "SlabAmount", tariff.getDouble("SlabAmount"), "TarrifId", tariff.optLong("TarrifId"))),
                        "AllAdditionals", new JSONArray()),
                "VehicleDetails", o("VehicleName", v.optString("RegNo"), "VehicleRegdNo", v.optString("RegNo"),
                        "VehicleType", v.optString("VehicleTypeName"), "VehicleCategory", v.optString("Name"),
                        "FixedPrice", tariff.getDouble("SlabAmount"), "FixedKm", tariff.getDouble("SlabKm"),
                        "CostPerKm", tariff.getDouble("Post_KM_Amount"), "EscortCost", 0, "DriverName", d.optString("DriverName"),
                        "GarageAddress", garage.optString("Address"), "GarageLat", garage.optDouble("Latitude"),
                        "GarageLong", garage.optDouble("Longitude")),
                "Penalty", JSONObject.NULL, "Toll", toll,
                "OtherDetails", o("RefNo", "SR-" + t.id, "BookingId", String.valueOf(t.planId()), "PIDNo", "",
                        "ReqBookedBy", client(t), "EmployeeNames", names.toString(), "EmployeePhone", phones.toString(),
                        "EmployeeMail", "", "PickUpAddress", stops.get(0).optString("Address"),
                        "DropAddress", stops.get(stops.size() - 1).optString("Address"), "TripDate", day.format(t.startedAt),
                        "PickTime", fmt(t.startedAt), "DropTime", fmt(t.endedAt)),
                "TripBill", o("ExtraKm", round(extraKm), "ExtraHr", round(extraHr), "ExtraKmAmount", kmAmount,
                        "ExtraHrAmount", hrAmount, "TripAmount", tariff.getDouble("SlabAmount"),
                        "TotalAmount", round(tariff.getDouble("SlabAmount") + kmAmount + hrAmount + tolls),
                        "TotalDistance", round(km), "TotalDuration", round(hours)),
                "SplitedDistance", o("GTP_Distance", 0, "PTD_Distance", round(km * 1000), "DTG_Distance", 0,
                        "GTP_Duration", 0, "PTD_Duration", round(hours * 60), "DTG_Duration", 0,
                        "GTP_Polyline", "", "PTD_Polyline", polyline(stops), "DTG_Polyline", ""),
                "Esign", t.invoiceSign == null ? JSONObject.NULL : t.invoiceSign));
    }

    private JSONObject signInvoice(Request r) throws Exception {
        return withTrip(r, t -> {
            if (!t.spotRental() || t.sheet == null) return fail("No invoice to sign for this trip");
            String sign = r.s("eSign", "Esign");
            if (sign.isEmpty()) return fail("Signature is missing");
            t.invoiceSign = o("SignedOn", fmt(new Date()), "SignatureLength", sign.length());
            return ok("Invoice signed by the client", null);
        });
    }

    // ------------------------------------------------------------------ rendering

    private JSONObject detail(Trip t) {
        switch (t.type()) {
            case "1":
            case "5":
                return scheduleDetail(t);
            case "2":
                return rosterDetail(t);
            default:
                return adhocDetail(t);
        }
    }

    /** One duty (Model.dutie.DutiesAssingedHoldModel / RunningTrip). */
    private JSONObject dutyItem(Trip t) {
        List<JSONObject> stops = stops(t);
        int type = Integer.parseInt(t.type());
        long planType = type == 3 ? t.plan.optLong("AdhocType", 1) : type;
        return o("CompanyName", company.optString("CompanyName"), "BranchName", company.optString("BranchName"),
                "VendorName", company.optString("VendorName"), "TripId", t.id, "TripType", t.type(), "PlanId", t.planId(),
                "PlanName", t.plan.optString("PlanName"), "PlanDirection", t.plan.optString("Direction"),
                "PlanDirectionDescription", t.toOffice() ? "To office" : "From office", "PlanType", planType,
                "PlanTypeDescription", typeName(t), "PlanDateTime", fmt(t.planTime), "PlanStartTime", fmt(t.planTime),
                "CanStartBefore", fmt(t.canStartAt()), "PlanEndTime", fmt(t.planEnd()),
                "PlanSource", stops.get(0).optString("Address"), "PlanDestination", stops.get(stops.size() - 1).optString("Address"),
                "IsRunning", RUNNING.equals(t.status), "IsOnHold", HOLD.equals(t.status), "HoldId", t.holdId,
                "isUnlocked", !new Date().before(t.canStartAt()));
    }

    private String typeName(Trip t) {
        switch (t.type()) {
            case "1": return "Schedule";
            case "2": return "Shift roster";
            case "5": return "Shuttle";
            default:
                String[] adhoc = {"Ad hoc", "Normal", "Medical", "Special", "Spot rental", "Late stay"};
                int a = t.plan.optInt("AdhocType", 1);
                return a > 0 && a < adhoc.length ? adhoc[a] : "Ad hoc";
        }
    }

    /** Schedule / shuttle (DriverSchedulesManager.parseSchedules/parseShuttles, Model.UpwardShuttle). */
    private JSONObject scheduleDetail(Trip t) {
        List<JSONObject> stops = stops(t);
        JSONArray middle = new JSONArray(), coords = new JSONArray(), times = new JSONArray();
        for (int i = 0; i < stops.size(); i++) {
            JSONObject p = stops.get(i);
            coords.put(o("Latitude", p.optDouble("Latitude"), "Longitude", p.optDouble("Longitude")));
            times.put(o("ScheduleId", t.planId(), "StopId", p.optLong("Id"), "ScheduledTime", hm(eta(t, i, stops.size())),
                    "IsSubscribedStop", hasEmployeesAt(t, p.optLong("Id")), "StopLatitude", String.valueOf(p.optDouble("Latitude")),
                    "StopLongitude", String.valueOf(p.optDouble("Longitude"))));
            if (i > 0 && i < stops.size() - 1) middle.put(place(p));
        }
        JSONObject d = o("Id", t.planId(), "PlanId", t.planId(), "PlanName", t.plan.optString("PlanName"),
                "CompanyId", company.optLong("CompanyId"), "TripType", t.type(), "TripId", t.id,
                "StartTime", hm(t.planTime), "EndTime", hm(t.planEnd()), "VehicleChannel", channel(t),
                "Route", o("Id", t.planId(), "Name", t.plan.optString("PlanName"), "NoOfStops", stops.size(),
                        "isShuttle", "5".equals(t.type()) ? 1 : 0, "CompanyId", company.optLong("CompanyId"),
                        "Source", place(stops.get(0)), "Destination", place(stops.get(stops.size() - 1)),
                        "Stoppages", middle, "PathCoordinates", coords),
                "Vehicle", vehicleJson(t), "Driver", driverJson(t), "Stoppages", times, "DeviceInfo", deviceInfo(),
                "CanStartTrip", !new Date().before(t.canStartAt()), "CanStartTripBy", fmt(t.canStartAt()),
                "AssignedTime", fmt(t.planTime), "Direction", t.plan.optString("Direction"));
        if (t.escortId != 0) put(d, "Escort", escortJson(t.escortId, t.type()));
        return d;
    }

    /** Shift roster (DriverSchedulesManager.parseRoaster, PolylineProcessor, ChooseRouteV2). */
    private JSONObject rosterDetail(Trip t) {
        List<JSONObject> stops = stops(t);
        JSONArray requests = new JSONArray();
        for (int i = 0; i < t.employees.size(); i++) {
            long id = t.employees.get(i);
            JSONObject e = employees.get(id), home = places.get(stopOf(t, id)), office = office(t);
            JSONObject pick = t.toOffice() ? home : office, drop = t.toOffice() ? office : home;
            requests.put(o("RequestId", requestId(t, id), "EmployeeId", id, "EmployeeName", e.optString("EmployeeName"),
                    "EmpCode", e.optString("EmployeeCode"), "EmployeePhone", e.optString("Phone"),
                    "PickupLat", pick.optDouble("Latitude"), "PickupLong", pick.optDouble("Longitude"),
                    "DropLat", drop.optDouble("Latitude"), "DropLong", drop.optDouble("Longitude"),
                    "PickupAddress", pick.optString("Address"), "DropAddress", drop.optString("Address"),
                    "ZoneName", t.plan.optString("RouteTag", home.optString("Name")), "RequestOrder", i + 1,
                    "IsFemale", e.optBoolean("IsFemale"), "ETA", hm(eta(t, indexOfStop(stops, home), stops.size())),
                    "IsNoCommunication", e.optInt("IsNoCommunication"), "IsMedical", e.optInt("IsMedical"),
                    "Direction", Integer.parseInt(t.plan.optString("Direction", "2"))));
        }
        JSONObject vehicle = vehicleJson(t);
        JSONObject d = o("PlanId", t.planId(), "PlanName", t.plan.optString("PlanName"), "TripId", t.id, "TripType", t.type(),
                "IsEscortNeeded", t.escortId != 0, "Polyline", polyline(stops), "VehicleChannel", channel(t),
                "VehicleCapacity", vehicle.optInt("Capacity"), "RouteTag", t.plan.optString("RouteTag", t.plan.optString("PlanName")),
                "CanStartTrip", !new Date().before(t.canStartAt()), "CanStartTripBy", fmt(t.canStartAt()),
                "VechileAlloted", vehicle, "VehicleAlloted", vehicle, "Shift", o("ShiftStartTime", fmt(shift(t, "ShiftStartMinutes")),
                        "ShiftEndTime", fmt(shift(t, "ShiftEndMinutes"))),
                "Requests", requests, "AssignedTime", fmt(t.planTime), "TripStartTime", fmt(t.startedAt != null ? t.startedAt : t.planTime),
                "TripDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(t.planTime),
                "Direction", t.plan.optString("Direction"), "IsLocked", false, "TotalDuration", t.plan.optInt("DurationMinutes"),
                "DeviceInfo", deviceInfo(), "Driver", driverJson(t));
        if (t.escortId != 0) put(d, "Escort", escortJson(t.escortId, t.type()));
        return d;
    }

    /** Ad hoc / spot rental (Container.AdHoc.AdHocRequestPojo, Container.AdhocDutyAssigned.Plan). */
    private JSONObject adhocDetail(Trip t) {
        List<JSONObject> stops = stops(t);
        JSONArray empList = new JSONArray(), details = new JSONArray(), stopLocs = new JSONArray(), reqIds = new JSONArray();
        JSONObject office = office(t);
        int a = t.plan.optInt("AdhocType", 1);
        for (int i = 0; i < t.employees.size(); i++) {
            long id = t.employees.get(i);
            JSONObject e = employees.get(id), home = places.get(stopOf(t, id));
            JSONObject pick = t.toOffice() ? home : office, drop = t.toOffice() ? office : home;
            reqIds.put(requestId(t, id));
            empList.put(o("EmployeeId", String.valueOf(id), "EmployeeName", e.optString("EmployeeName"),
                    "EmployeeCode", e.optString("EmployeeCode"), "IsMedical", e.optInt("IsMedical"),
                    "IsNoCommunication", e.optInt("IsNoCommunication")));
            details.put(o("RequestId", requestId(t, id), "EmpID", id, "EmpCode", e.optString("EmployeeCode"),
                    "EmpName", e.optString("EmployeeName"), "ListOfEmployees", e.optString("EmployeeName"),
                    "PickLat", String.valueOf(pick.optDouble("Latitude")), "PickLong", String.valueOf(pick.optDouble("Longitude")),
                    "PickAddress", pick.optString("Address"), "DropLat", String.valueOf(drop.optDouble("Latitude")),
                    "DropLong", String.valueOf(drop.optDouble("Longitude")), "DropAddress", drop.optString("Address"),
                    "flag", 0, "StartDateTime", fmt(t.planTime), "Isdeleted", 0, "ClientName", client(t),
                    "SlotID", 0, "IsMedical", a == 2 ? 1 : e.optInt("IsMedical"), "IsSpecial", a == 3 ? 1 : 0,
                    "IsSpotRental", a == 4 ? 1 : 0, "IsNormal", a == 1 ? 1 : 0, "IsLateStay", a == 5 ? 1 : 0,
                    "BranchName", company.optString("BranchName"), "BranchLat", String.valueOf(office.optDouble("Latitude")),
                    "BranchLong", String.valueOf(office.optDouble("Longitude")), "PlanId", t.planId(), "Noshow", 0,
                    "AdHocETA", hm(eta(t, indexOfStop(stops, home), stops.size())), "RequestOrder", i + 1,
                    "DutyType", typeName(t), "DutyTypeId", a, "Note", t.plan.optString("Note"),
                    "RequestDirection", Integer.parseInt(t.plan.optString("Direction", "2")),
                    "SourceLandMark", pick.optString("Landmark"), "DestinationLandMark", drop.optString("Landmark"),
                    "EmployeePhone", e.optString("Phone")));
        }
        for (JSONObject p : stops)
            stopLocs.put(o("Address", p.optString("Address"), "Latitude", p.optDouble("Latitude"), "Longitude", p.optDouble("Longitude")));
        JSONObject escort = t.escortId == 0 ? null : escortJson(t.escortId, t.type());
        JSONObject d = o("AdhocPlanType", String.valueOf(a), "AdhocPlanName", t.plan.optString("PlanName"),
                "AdhocPlanId", t.planId(), "TripId", t.id, "RequestId", reqIds.length() > 0 ? String.valueOf(reqIds.opt(0)) : "",
                "RequestIds", reqIds, "VehicleId", t.plan.optLong("VehicleId"), "EscortId", String.valueOf(t.escortId),
                "EscortName", escort == null ? "" : escort.optString("EscortName"),
                "escortCode", escort == null ? "" : escort.optString("EscortCode"), "Polyline", polyline(stops),
                "VehicleChannel", channel(t), "VehicleAlloted", vehicleJson(t), "EmployeeList", empList,
                "AllRequestDetails", details, "AssignedTime", fmt(t.planTime), "StopLocations", stopLocs,
                "DeviceInfo", deviceInfo(), "CanStartTrip", !new Date().before(t.canStartAt()),
                "CanStartTripBy", fmt(t.canStartAt()), "DriverDetails", driverJson(t), "ClientName", client(t));
        if (escort != null) {
            put(escort, "EscortId", String.valueOf(t.escortId));
            put(d, "EscortAlloted", escort);
        }
        return d;
    }

    /** GetEmployeesByTripV2 (AttendanceProcessor.isSaveAttendenceData): stops with their employees. */
    private JSONArray employeesByStop(Trip t) {
        touch(t);
        JSONArray out = new JSONArray();
        List<JSONObject> stops = stops(t);
        for (int i = 0; i < stops.size(); i++) {
            JSONObject p = stops.get(i);
            JSONArray emps = new JSONArray();
            for (long id : t.employees) {
                if (stopOf(t, id) != p.optLong("Id")) continue;
                JSONObject e = employees.get(id);
                emps.put(o("EmployeeId", String.valueOf(id), "EmployeeCode", e.optString("EmployeeCode"),
                        "EmployeeName", e.optString("EmployeeName"), "EmployeePhone", e.optString("Phone"),
                        "ETA", hm(eta(t, i, stops.size())), "IsMedical", String.valueOf(e.optInt("IsMedical")),
                        "Type", t.toOffice() ? "1" : "2", "BoardOTP", e.optString("BoardOtp"), "DeboardOtp", e.optString("DeboardOtp"),
                        "Pincode", p.optString("Pincode"), "Landmark", p.optString("Landmark"),
                        "IsNoCommunication", e.optInt("IsNoCommunication"), "IsFemale", e.optBoolean("IsFemale")));
            }
            if (emps.length() == 0) continue;
            out.put(o("StopId", String.valueOf(p.optLong("Id")), "StopName", p.optString("Name"), "StopAddress", p.optString("Address"),
                    "Latitude", String.valueOf(p.optDouble("Latitude")), "Longitude", String.valueOf(p.optDouble("Longitude")),
                    "Employees", emps));
        }
        return out;
    }

    /** Ordered stops: the plan's route (schedule, shuttle) or the employees' stops and the office. */
    private List<JSONObject> stops(Trip t) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray route = t.plan.optJSONArray("Stops");
        if (route != null) {
            for (int i = 0; i < route.length(); i++) out.add(places.get(route.optLong(i)));
            return out;
        }
        Set<Long> ids = new LinkedHashSet<>();
        for (long id : t.employees) ids.add(stopOf(t, id));
        for (long id : ids) out.add(places.get(id));
        if (t.toOffice()) out.add(office(t));
        else out.add(0, office(t));
        return out;
    }

    private long stopOf(Trip t, long employeeId) {
        return employees.get(employeeId).optLong("StopId");
    }

    private boolean hasEmployeesAt(Trip t, long stopId) {
        for (long id : t.employees) if (stopOf(t, id) == stopId) return true;
        return false;
    }

    private JSONObject office(Trip t) {
        return places.get(t.plan.optLong("OfficeId", 401));
    }

    private static int indexOfStop(List<JSONObject> stops, JSONObject p) {
        return Math.max(0, stops.indexOf(p));
    }

    private Date eta(Trip t, int index, int count) {
        long span = t.plan.optLong("DurationMinutes", 60) * 60000L;
        return new Date(t.planTime.getTime() + (count <= 1 ? 0 : span * index / (count - 1)));
    }

    /** A shift time given in minutes from the server's start, moved to the trip's day. */
    private Date shift(Trip t, String key) {
        long offset = t.plan.optLong(key, t.plan.optLong("StartInMinutes")) - t.plan.optLong("StartInMinutes");
        return new Date(t.planTime.getTime() + offset * 60000L);
    }

    private long requestId(Trip t, long employeeId) {
        return t.planId() * 1000 + employeeId % 1000;
    }

    private String client(Trip t) {
        return t.plan.optString("ClientName", company.optString("CompanyName"));
    }

    private String channel(Trip t) {
        return "fleet/vehicle/" + t.plan.optLong("VehicleId");
    }

    private JSONObject place(JSONObject p) {
        return o("Id", p.optLong("Id"), "Name", p.optString("Name"), "Address", p.optString("Address"),
                "Latitude", String.valueOf(p.optDouble("Latitude")), "Longitude", String.valueOf(p.optDouble("Longitude")),
                "IsOfficeLocation", p.optBoolean("IsOffice"), "Pincode", p.optString("Pincode"), "Landmark", p.optString("Landmark"),
                "CompanyId", company.optLong("CompanyId"));
    }

    private JSONObject vehicleJson(Trip t) {
        JSONObject v = vehicles.get(t.plan.optLong("VehicleId"));
        return o("Id", v.optLong("Id"), "VehicleId", v.optLong("Id"), "Name", v.optString("Name"), "RegNo", v.optString("RegNo"),
                "Capacity", v.optInt("Capacity"), "IsDelete", false, "VehicleType", v.optInt("VehicleType"),
                "CompanyId", company.optLong("CompanyId"), "VendorName", company.optString("VendorName"));
    }

    private JSONObject driverJson(Trip t) {
        JSONObject d = drivers.get(t.plan.optLong("DriverId"));
        return o("DriverId", d.optLong("DriverId"), "DriverName", d.optString("DriverName"), "DriverPhone", d.optString("DriverPhone"),
                "ImageUrl", d.optString("ImageUrl"), "DeviceId", d.optLong("DeviceId"));
    }

    /** The escort with the attendance type (1 confirm, 2 signature, 3 OTP) set for the trip type. */
    private JSONObject escortJson(long id, String tripType) {
        JSONObject e = escorts.get(id);
        if (e == null) return null;
        int type = 1;
        JSONArray cfg = company.optJSONArray("EscortAttendance");
        for (int i = 0; cfg != null && i < cfg.length(); i++)
            if (String.valueOf(cfg.optJSONObject(i).optInt("TripType")).equals(tripType)) type = cfg.optJSONObject(i).optInt("AttendanceType", 1);
        return o("EscortId", id, "EscortName", e.optString("EscortName"), "EscortCode", e.optString("EscortCode"),
                "EscortPhone", e.optString("EscortPhone"), "Address", e.optString("Address"),
                "Latitude", String.valueOf(e.optDouble("Latitude")), "Longitude", String.valueOf(e.optDouble("Longitude")),
                "BranchId", 1, "CompanyId", company.optLong("CompanyId"),
                "AttendanceType", type);
    }

    private static JSONObject deviceInfo() {
        return o("IsConventional", false, "ApptripStartEnd", true, "ConventionalChannel", "");
    }

    /** Google encoded polyline of the stops (PolyUtil.decode on the app side). */
    static String polyline(List<JSONObject> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (JSONObject p : points) {
            long lat = Math.round(p.optDouble("Latitude") * 1e5), lng = Math.round(p.optDouble("Longitude") * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ------------------------------------------------------------------ helpers

    private interface TripHandler {
        JSONObject handle(Trip t) throws Exception;
    }

    /** Finds the trip of the call (TripId / tripId / id field, or the path argument). */
    private JSONObject withTrip(Request r, TripHandler h) throws Exception {
        String id = r.s("TripId", "tripId", "id");
        if (id.isEmpty()) id = r.arg();
        Trip t = trips.get(num(id));
        if (t == null) return fail("Trip " + id + " not found");
        if (r.driver != null && t.plan.optLong("DriverId") != r.driver.optLong("DriverId"))
            return fail("Trip " + id + " belongs to another driver");
        t.calls.add(r.controller);
        return h.handle(t);
    }

    /** A scheduled trip the app reports activity on counts as started. */
    private void touch(Trip t) {
        if (SCHEDULED.equals(t.status) && !t.past) {
            t.status = RUNNING;
            t.startedAt = new Date();
        }
    }

    private Date dayStart() {
        Calendar c = Calendar.getInstance();
        c.setTime(started);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private String name(long employeeId) {
        JSONObject e = employees.get(employeeId);
        return e == null ? "Employee " + employeeId : e.optString("EmployeeName");
    }

    private static JSONObject fields(Request r) {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Object> e : r.fields.entrySet()) put(o, e.getKey(), e.getValue());
        return o;
    }

    static JSONObject ok(String message, Object res) {
        JSONObject o = o("Success", true, "Message", message);
        if (res != null) put(o, "res_Obj", res);
        return o;
    }

    static JSONObject fail(String message) {
        return o("Success", false, "Message", message);
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        return o;
    }

    private static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(k, e);
        }
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray copyArray(JSONArray a) {
        try {
            return new JSONArray(a.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** First present key among the names, ignoring case; "" when none. */
    private static String opt(JSONObject o, String... names) {
        for (String n : names)
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                if (k.equalsIgnoreCase(n) && !o.isNull(k)) return o.optString(k).trim();
            }
        return "";
    }

    static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(Date d) {
        return d == null ? "" : new SimpleDateFormat(DT, Locale.US).format(d);
    }

    static String hm(Date d) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(d);
    }

    /** The app's own time text when it sent one, else now. */
    private static String stamp(String appTime) {
        return appTime == null || appTime.isEmpty() ? fmt(new Date()) : appTime;
    }

    /** Reads the app's time texts: epoch millis, ISO, or day-first / month-first date times. */
    static Date parse(String s) {
        if (s == null || s.isEmpty()) return null;
        if (s.matches("\\d{10,}")) return new Date(Long.parseLong(s));
        for (String f : new String[]{DT, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "MM-dd-yyyy HH:mm:ss",
                "dd/MM/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", "dd-MM-yyyy hh:mm:ss a"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f, Locale.US);
                p.setLenient(false);
                return p.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
