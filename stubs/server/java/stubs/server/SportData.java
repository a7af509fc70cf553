// Stands in for the app's server (its sport part): keeps the insole samples the app uploads and
// computes alerts, trend, overview and daily report from them. Data in memory only.
package stubs.server;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class SportData {
    /** MainActivity's own alert threshold: a sample over it counts as an alert. */
    static final double ALERT = 40;
    /** Pauses longer than this between samples do not count as sport time. */
    static final long MAX_GAP_MS = 60_000;
    /** Users who uploaded within this time are online. */
    static final long ONLINE_MS = 5 * 60_000;
    /** Heel (p6, index 5 of a foot): a step is its pressure rising to STEP_ON after dropping below STEP_OFF. */
    static final double STEP_ON = 10, STEP_OFF = 5;
    static final String[] AREAS = {"前掌1区", "前掌2区", "前掌3区", "前掌4区", "前掌5区", "足跟", "内脚掌", "外脚掌"};
    static final String[] LEVELS = {"正常", "预警", "严重", "危险"};

    /** One upload item: time and the 16 pressures, left l1..l8 then right r1..r8. */
    static class Sample {
        long time;
        double[] p = new double[16];
    }

    private final Map<Long, List<Sample>> samples = new HashMap<>();
    private final Map<Long, Long> sessionUser = new HashMap<>();
    private final Map<Long, Long> lastUpload = new HashMap<>();
    private long nextSession = 1;

    /**
     * Alert level of an area from its peak pressure: 0 normal up to 40, 1 alert over 40 up to 60,
     * 2 serious over 60 up to 80, 3 danger over 80.
     */
    static int level(double peak) {
        return peak <= ALERT ? 0 : peak <= 60 ? 1 : peak <= 80 ? 2 : 3;
    }

    Map<String, Object> start(long user) {
        long id = nextSession++;
        sessionUser.put(id, user);
        return Map.of("id", id, "userId", user, "startTime", System.currentTimeMillis());
    }

    /** Parses items "time:formula:L1..L8:R1..R8:lPower:rPower:lMac:rMac"; returns how many were kept, or -1 for a foreign session. */
    int upload(long user, long sportId, List<String> items) {
        if (!Long.valueOf(user).equals(sessionUser.get(sportId))) return -1;
        List<Sample> list = samples.computeIfAbsent(user, k -> new ArrayList<>());
        int kept = 0;
        for (String item : items) {
            String[] f = item.split(":");
            if (f.length != 22) continue;
            try {
                Sample s = new Sample();
                s.time = Long.parseLong(f[0]);
                for (int i = 0; i < 16; i++) s.p[i] = Double.parseDouble(f[2 + i]);
                list.add(s);
                kept++;
            } catch (NumberFormatException e) {
                // a malformed item is left out
            }
        }
        list.sort(Comparator.comparingLong(s -> s.time));
        lastUpload.put(user, System.currentTimeMillis());
        return kept;
    }

    void forget(long user) {
        samples.remove(user);
        lastUpload.remove(user);
        sessionUser.values().removeIf(u -> u == user);
    }

    static LocalDate dateOf(Sample s) {
        return Instant.ofEpochMilli(s.time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    List<Sample> range(long user, LocalDate from, LocalDate to) {
        return samples.getOrDefault(user, List.of()).stream()
                .filter(s -> !dateOf(s).isBefore(from) && !dateOf(s).isAfter(to)).collect(Collectors.toList());
    }

    /** Per foot area (direction 0 left / 1 right, p 1..8): peak, count over 40, level; empty without samples. */
    static List<Map<String, Object>> alerts(long user, List<Sample> list, LocalDate date) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (list.isEmpty()) return out;
        for (int i = 0; i < 16; i++) {
            double peak = 0;
            int count = 0;
            for (Sample s : list) {
                peak = Math.max(peak, s.p[i]);
                if (s.p[i] > ALERT) count++;
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("userId", user);
            a.put("direction", i / 8);
            a.put("p", i % 8 + 1);
            a.put("createDate", date.toString());
            a.put("value", peak);
            a.put("alertCount", count);
            a.put("level", level(peak));
            a.put("isProcessed", false);
            out.add(a);
        }
        return out;
    }

    static int maxLevel(List<Map<String, Object>> alerts, int direction) {
        return alerts.stream().filter(a -> direction < 0 || (int) a.get("direction") == direction)
                .mapToInt(a -> (int) a.get("level")).max().orElse(0);
    }

    /** "左脚足跟、右脚前掌2区": the areas at the highest level above normal, worst peak first. */
    static String worstAreas(List<Map<String, Object>> alerts, int direction) {
        int max = maxLevel(alerts, direction);
        return alerts.stream().filter(a -> max > 0 && (int) a.get("level") == max)
                .filter(a -> direction < 0 || (int) a.get("direction") == direction)
                .sorted(Comparator.comparingDouble(a -> -(double) a.get("value"))).limit(3)
                .map(a -> ((int) a.get("direction") == 0 ? "左脚" : "右脚") + AREAS[(int) a.get("p") - 1])
                .collect(Collectors.joining("、"));
    }

    static long sportSeconds(List<Sample> list) {
        long ms = 0;
        for (int i = 1; i < list.size(); i++) {
            long gap = list.get(i).time - list.get(i - 1).time;
            if (gap <= MAX_GAP_MS) ms += gap;
        }
        return ms / 1000;
    }

    static int steps(List<Sample> list, int heel) {
        int steps = 0;
        boolean lifted = true;
        for (Sample s : list) {
            if (lifted && s.p[heel] >= STEP_ON) {
                steps++;
                lifted = false;
            } else if (s.p[heel] < STEP_OFF) {
                lifted = true;
            }
        }
        return steps;
    }

    List<Map<String, Object>> daily(long user, LocalDate date) {
        return alerts(user, range(user, date, date), date);
    }

    /** Highest level per area over the range. */
    List<Map<String, Object>> month(long user, LocalDate start, LocalDate end) {
        return alerts(user, range(user, start, end), start);
    }

    /** {0: [{"yyyy-MM-dd": left foot's highest level}, …], 1: [… right …]} for each day with samples. */
    Map<Integer, List<Map<String, Integer>>> trend(long user, LocalDate start, LocalDate end) {
        Map<Integer, List<Map<String, Integer>>> out = new LinkedHashMap<>();
        out.put(0, new ArrayList<>());
        out.put(1, new ArrayList<>());
        range(user, start, end).stream().map(SportData::dateOf).distinct().forEach(d -> {
            List<Map<String, Object>> alerts = daily(user, d);
            out.get(0).add(Map.of(d.toString(), maxLevel(alerts, 0)));
            out.get(1).add(Map.of(d.toString(), maxLevel(alerts, 1)));
        });
        return out;
    }

    Map<String, Object> overview(long user) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> alerts = daily(user, today);
        long now = System.currentTimeMillis();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        long week = sportSeconds(range(user, monday, today));
        long ahead = samples.keySet().stream().filter(u -> sportSeconds(range(u, monday, today)) > week).count();
        int left = maxLevel(alerts, 0), right = maxLevel(alerts, 1), max = Math.max(left, right);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("dateTimeStr", today.toString());
        o.put("online", lastUpload.values().stream().filter(t -> now - t <= ONLINE_MS).count());
        o.put("countryRank", ahead + 1);
        o.put("totalWeekSportTime", week);
        o.put("leftFootScope", 5 - left);
        o.put("rightFootScope", 5 - right);
        o.put("footScopeLevel", max);
        o.put("footHurtAdjustPoint", alerts);
        o.put("footHurtAdjustContent", max == 0 ? "今日足底压力正常，请继续保持。"
                : "今日" + worstAreas(alerts, -1) + "压力偏高，建议选用减压鞋垫，减少久站和负重行走。");
        o.put("leftFootAlertContent", footText(alerts, 0, "左脚"));
        o.put("rightFootAlertContent", footText(alerts, 1, "右脚"));
        return o;
    }

    private static String footText(List<Map<String, Object>> alerts, int direction, String foot) {
        int level = maxLevel(alerts, direction);
        return level == 0 ? foot + "压力正常" : worstAreas(alerts, direction) + "压力" + LEVELS[level] + "，请注意调整步态";
    }

    /** The report of a day with samples, or null. Distance: steps × stride, stride = 0.415 × height. */
    Map<String, Object> report(long user, LocalDate date, double heightCm) {
        List<Sample> list = range(user, date, date);
        if (list.isEmpty()) return null;
        List<Map<String, Object>> alerts = alerts(user, list, date);
        long time = sportSeconds(list);
        int steps = steps(list, 5) + steps(list, 13);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("totalTime", time);
        result.put("totalStepCount", steps);
        result.put("totalDistance", Math.round(steps * heightCm * 0.415) / 100.0);
        result.put("totalAlertCount", alerts.stream().mapToInt(a -> (int) a.get("alertCount")).sum());
        for (Map<String, Object> a : alerts) {
            result.put(((int) a.get("direction") == 0 ? "l" : "r") + a.get("p") + "Level", a.get("level"));
        }
        long before = sportSeconds(range(user, date.minusDays(1), date.minusDays(1)));
        long diff = (time - before) / 60;
        int max = maxLevel(alerts, -1);
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("compare", before == 0 ? "前一天没有运动记录" : "比前一天" + (diff >= 0 ? "多" : "少") + "运动" + Math.abs(diff) + "分钟");
        report.put("suggestion", max == 0 ? "足底压力分布正常，保持当前的运动习惯。"
                : "注意" + worstAreas(alerts, -1) + "的压力，建议调整步态、选用合适的鞋垫，避免长时间高强度运动。");
        report.put("todaySportStatus", time < 600 ? "运动不足" : time < 1800 ? "运动适量" : "运动充足");
        report.put("todaySportLevel", LEVELS[max]);
        report.put("dailySportResult", result);
        return report;
    }
}
