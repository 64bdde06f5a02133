/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file as nested maps, read and written with dotted paths. */
public class FileConfiguration {
    /**
     * Keeps YAML as nested maps reached by dotted paths; a file that exists but cannot be read
     * throws IllegalStateException, where Bukkit's YamlConfiguration.loadConfiguration logs the
     * error and returns an empty configuration.
     */
    private final Map<String, Object> root;

    private FileConfiguration(Map<String, Object> root) { this.root = root; }

    @SuppressWarnings("unchecked")
    public static FileConfiguration load(File file) {
        Map<String, Object> map = null;
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                map = (Map<String, Object>) new Yaml().load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }
        return new FileConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, out);
        }
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = map.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                map.put(keys[i], next);
            }
            map = (Map<String, Object>) next;
        }
        // A null value is stored under the key, where Bukkit's set removes the key.
        map.put(keys[keys.length - 1], value);
    }

    public Object get(String path) {
        Object o = root;
        for (String key : path.split("\\.")) {
            if (!(o instanceof Map)) return null;
            o = ((Map<?, ?>) o).get(key);
        }
        return o;
    }

    /** The number at the path, or 0. */
    public double getDouble(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(root, "", deep, keys);
        return keys;
    }

    private static void addKeys(Map<?, ?> map, String prefix, boolean deep, Set<String> keys) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            keys.add(prefix + e.getKey());
            if (deep && e.getValue() instanceof Map) addKeys((Map<?, ?>) e.getValue(), prefix + e.getKey() + ".", true, keys);
        }
    }
}
