// Part of the backend stand-in: the file server the join page uploads photos to (multipart, part
// "file"). It keeps each file and serves it back at the path it answers.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;

public class FilesApi {
    public static void register(final BackendServer s) {
        final Map<String, byte[]> files = new ConcurrentHashMap<>();
        s.route("/small/file/upload_file", r -> {
            byte[] file = r.files.get("file");
            if (file == null) return map("rc", "1", "rmsg", "没有文件");
            String name = s.newId() + ".png";
            files.put(name, file);
            return map("rc", "0", "rmsg", "上传成功", "filePath", s.getBaseUrl() + "small/file/" + name);
        });
        s.route("/small/file/*", r -> {
            byte[] file = files.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return file != null ? file : answer(404, "没有该文件");
        });
    }
}
