// Part of the replacement server (see ReplacementServer): project chances, managed projects, modules, tasks and project files.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The {@code appproject/*} and {@code appmodule/*} calls over the seed's {@code project_chances} (with their
 * {@code bid_sections} and the users' {@code bids}), {@code projects}, {@code modules}, {@code tasks},
 * {@code folders} and {@code files}; the progress and module pages; the files' bytes under {@code projectfiles/}.
 */
final class ProjectRoutes {

    /** Closing a project is allowed from these states only; it then goes to {@link #CLOSED}. */
    private static final int RUNNING = 2, PAUSED = 4, CLOSED = 3;

    private ProjectRoutes() {
    }

    static void register(ReplacementServer server) {
        server.route("appproject/projectchance", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = server.user(data).getIntValue("user_id");
                String type = data.getString("type");
                List<JSONObject> rows = select(server, "project_chances", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject chance) {
                        return "1".equals(type)
                                ? hasRow(server, "collections", userId, "action_type", 4, "action", chance.getString("project_id"))
                                : !"2".equals(type) || hasRow(server, "bids", userId, "project_id", chance.getIntValue("project_id"), null, null);
                    }
                });
                rows.sort(new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getString("create_time").compareTo(a.getString("create_time"));
                    }
                });
                return ReplacementServer.wrap(page(data, rows, "project_id", "project_title", "project_introduction", "create_time"));
            }
        });
        server.route("appproject/projectchancedetial", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject chance = byId(server, "project_chances", "project_id", data.getIntValue("project_id"));
                if (chance == null) {
                    throw new ReplacementServer.Failure(0, "项目机会不存在", null);
                }
                JSONObject detail = pick(chance, "create_time", "demand_title", "demand_remark", "demand_number",
                        "acceptance_number", "dic_demand_state");
                detail.put("id", chance.getIntValue("project_id"));
                JSONObject answer = ReplacementServer.wrap(detail);
                answer.put("ibList", select(server, "bid_sections", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject section) {
                        return section.getIntValue("project_id") == chance.getIntValue("project_id");
                    }
                }));
                return answer;
            }
        });
        server.route("appproject/projectlist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = server.user(data).getIntValue("user_id");
                JSONArray rows = new JSONArray();
                for (JSONObject project : select(server, "projects", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject project) {
                        return project.getJSONArray("member_ids").contains(userId);
                    }
                })) {
                    JSONObject row = pick(project, "project_title", "project_introduction", "project_state");
                    row.put("dataId", project.getIntValue("project_id"));
                    row.put("dic_project_state", stateName(server, project));
                    rows.add(row);
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appproject/projectdetail", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = server.user(data).getIntValue("user_id");
                JSONObject project = byId(server, "projects", "project_id", data.getIntValue("project_id"));
                JSONArray rows = new JSONArray();
                if (project != null) {
                    JSONObject row = pick(project, "project_title", "plan_start_time", "plan_end_time", "project_state",
                            "demand_number", "project_number", "project_introduction");
                    row.put("dic_project_state", stateName(server, project));
                    row.put("pk_manager_user", project.getIntValue("manager_id"));
                    row.put("user_nick_name", server.userById(project.getIntValue("manager_id")).getString("user_nick_name"));
                    row.put("if_show_sure", project.getIntValue("manager_id") == userId && project.getIntValue("project_state") != CLOSED ? "1" : "0");
                    rows.add(row);
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appproject/updprojectsta", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = server.user(data).getIntValue("user_id");
                JSONObject project = byId(server, "projects", "project_id", data.getIntValue("project_id"));
                if (project == null) {
                    throw new ReplacementServer.Failure(0, "项目不存在", null);
                }
                if (project.getIntValue("manager_id") != userId) {
                    throw new ReplacementServer.Failure(0, "只有项目经理可以结案", null);
                }
                int state = project.getIntValue("project_state");
                if (state != RUNNING && state != PAUSED) {
                    throw new ReplacementServer.Failure(0, "项目当前状态为" + stateName(server, project) + "，不能结案", null);
                }
                project.put("project_state", CLOSED);
                return "结案成功";
            }
        });
        server.route("appmodule/modulelist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                server.user(data);
                int projectId = data.getIntValue("project_id");
                return ReplacementServer.wrap(page(data, select(server, "modules", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject module) {
                        return module.getIntValue("project_id") == projectId;
                    }
                }), "module_id", "module_name", "module_description", "module_states", "dic_module_state"));
            }
        });
        server.route("appmodule/moduletasklist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                server.user(data);
                int moduleId = data.getIntValue("module_id");
                String type = data.getString("type");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject task : select(server, "tasks", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject task) {
                        return task.getIntValue("module_id") == moduleId && inTab(task, type);
                    }
                })) {
                    rows.add(task(server, task));
                }
                return ReplacementServer.wrap(page(data, rows));
            }
        });
        server.route("appmodule/taskdetail", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                server.user(data);
                JSONObject task = byId(server, "tasks", "task_id", data.getIntValue("task_id"));
                if (task == null) {
                    throw new ReplacementServer.Failure(0, "任务不存在", null);
                }
                JSONArray rows = new JSONArray();
                rows.add(task(server, task));
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appproject/directorylist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                server.user(data);
                String key = data.containsKey("project_id") ? "project_id" : "module_id";
                int id = data.getIntValue(key);
                JSONArray rows = new JSONArray();
                for (JSONObject folder : select(server, "folders", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject folder) {
                        return folder.getIntValue(key) == id;
                    }
                })) {
                    rows.add(pick(folder, "directory_id", "directory_name"));
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appproject/directoryfile", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                server.user(data);
                int folderId = data.getIntValue("directory_id");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject file : select(server, "files", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject file) {
                        return file.getIntValue("directory_id") == folderId;
                    }
                })) {
                    byte[] bytes = bytes(file);
                    JSONObject row = pick(file, "fileid", "file_name", "create_date");
                    row.put("file_type", type(file));
                    row.put("file_url", server.baseUrl() + "projectfiles/" + file.getIntValue("fileid") + type(file));
                    row.put("size", bytes.length);
                    row.put("file_size", bytes.length < 1024 ? bytes.length + "B" : String.format("%.1fKB", bytes.length / 1024.0));
                    row.put("user_nick_name", server.userById(file.getIntValue("user_id")).getString("user_nick_name"));
                    rows.add(row);
                }
                return ReplacementServer.wrap(page(data, rows));
            }
        });
        server.download("projectfiles/", new ReplacementServer.Download() {
            @Override
            public byte[] fetch(String rest) throws IOException {
                JSONObject file = byId(server, "files", "fileid", number(rest.replaceFirst("\\..*", "")));
                return file == null || !rest.equals(file.getIntValue("fileid") + type(file)) ? null : bytes(file);
            }
        });
        server.download("appproject/", new ReplacementServer.Download() {
            @Override
            public byte[] fetch(String rest) throws IOException {
                JSONObject project = byId(server, "projects", "project_id", number(rest));
                if (project == null) {
                    return null;
                }
                StringBuilder body = new StringBuilder(stateName(server, project) + "，计划 " + project.getString("plan_start_time").split(" ")[0]
                        + " 至 " + project.getString("plan_end_time").split(" ")[0] + "。");
                for (JSONObject module : select(server, "modules", new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject module) {
                        return module.getIntValue("project_id") == project.getIntValue("project_id");
                    }
                })) {
                    List<JSONObject> tasks = select(server, "tasks", new Predicate<JSONObject>() {
                        @Override
                        public boolean test(JSONObject task) {
                            return task.getIntValue("module_id") == module.getIntValue("module_id");
                        }
                    });
                    long done = 0;
                    for (JSONObject task : tasks) {
                        if (inTab(task, "4")) {
                            done++;
                        }
                    }
                    body.append("<br>").append(module.getString("module_name")).append("：").append(module.getString("dic_module_state"))
                            .append("，任务完成 ").append(done).append("/").append(tasks.size());
                }
                return ReplacementServer.html(project.getString("project_title") + " 项目进度", body.toString());
            }
        });
        server.download("appmodule/", new ReplacementServer.Download() {
            @Override
            public byte[] fetch(String rest) throws IOException {
                JSONObject module = byId(server, "modules", "module_id", number(rest));
                return module == null ? null : ReplacementServer.html(module.getString("module_name"),
                        module.getString("module_description") + "（" + module.getString("dic_module_state") + "）");
            }
        });
    }

    /** The tabs of a module's progress: "0" all, "1" to be paid, "2" paid, "3" overdue (not done, past its end), "4" finished. */
    private static boolean inTab(JSONObject task, String type) {
        boolean finished = "2".equals(task.getString("task_state"));
        switch (type == null ? "0" : type) {
            case "1":
                return "1".equals(task.getString("pay_sta"));
            case "2":
                return "2".equals(task.getString("pay_sta"));
            case "3":
                return !finished && LocalDate.parse(task.getString("end_time").split(" ")[0]).isBefore(LocalDate.now());
            case "4":
                return finished;
            default:
                return true;
        }
    }

    /** A task as the progress list and the task detail read it. */
    private static JSONObject task(ReplacementServer server, JSONObject task) {
        JSONObject row = pick(task, "task_id", "task_name", "task_description", "start_time", "end_time", "pay_money", "pay_sta", "task_state");
        row.put("dic_pay_sta", server.seed.getJSONObject("pay_states").getString(task.getString("pay_sta")));
        row.put("dic_task_state", server.seed.getJSONObject("task_states").getString(task.getString("task_state")));
        row.put("user_name", server.userById(task.getIntValue("user_id")).getString("user_nick_name"));
        return row;
    }

    private static String stateName(ReplacementServer server, JSONObject project) {
        return server.seed.getJSONObject("project_states").getString(project.getString("project_state"));
    }

    /** The file's type as the app compares it: its extension with the dot. */
    private static String type(JSONObject file) {
        String name = file.getString("file_name");
        return name.substring(name.lastIndexOf('.'));
    }

    /** A file's content: a PDF of its pages, an image, or its text. */
    private static byte[] bytes(JSONObject file) {
        if (file.containsKey("pages")) {
            return pdf(file.getJSONArray("pages").toJavaList(String.class));
        }
        if (file.containsKey("text")) {
            return file.getString("text").getBytes(StandardCharsets.UTF_8);
        }
        try {
            return ReplacementServer.png(file.getIntValue("fileid"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A plain PDF with one line of text a page. */
    static byte[] pdf(List<String> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            String text = "BT /F1 20 Tf 72 700 Td (" + pages.get(i).replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static int number(String text) {
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : -1;
    }

    /** The seed rows of that kind that pass the test, in seed order. */
    private static List<JSONObject> select(ReplacementServer server, String kind, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : server.seed.getJSONArray(kind)) {
            if (test.test((JSONObject) item)) {
                rows.add((JSONObject) item);
            }
        }
        return rows;
    }

    private static JSONObject byId(ReplacementServer server, String kind, String key, int id) {
        List<JSONObject> rows = select(server, kind, new Predicate<JSONObject>() {
            @Override
            public boolean test(JSONObject row) {
                return row.getIntValue(key) == id;
            }
        });
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Whether the user has a row of that kind whose key (and second key, if given) hold those values. */
    private static boolean hasRow(ReplacementServer server, String kind, int userId, String key, Object value, String key2, Object value2) {
        return !select(server, kind, new Predicate<JSONObject>() {
            @Override
            public boolean test(JSONObject row) {
                return row.getIntValue("user_id") == userId && String.valueOf(value).equals(row.getString(key))
                        && (key2 == null || String.valueOf(value2).equals(row.getString(key2)));
            }
        }).isEmpty();
    }

    /** A copy of the row with only those keys. */
    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String key : keys) {
            copy.put(key, row.get(key));
        }
        return copy;
    }

    /** The page that page_index and page_count (from 0, 10 a page) ask for, each row cut to the keys if any are given. */
    private static JSONArray page(JSONObject data, List<JSONObject> rows, String... keys) {
        JSONArray page = new JSONArray();
        for (JSONObject row : ReplacementServer.page(rows, data)) {
            page.add(keys.length == 0 ? row : pick(row, keys));
        }
        return page;
    }
}
