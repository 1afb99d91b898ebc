// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file with the bundled defaults behind it; paths are dotted ("Spawn.X"). */
public class FileConfiguration {

    private final File file;
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        try (Reader in = file.exists() ? Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8) : null) {
            this.values = read(in);
            this.defaults = read(defaults == null ? null : new InputStreamReader(defaults, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> read(Reader in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public FileConfigurationOptions options() {
        return new FileConfigurationOptions(this);
    }

    public int getInt(String path) {
        Object value = get(values, path);
        if (value == null) {
            value = get(defaults, path);
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    private static Object get(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    /**
     * A null value is stored as a key holding null here, while Bukkit's set removes the key.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    @SuppressWarnings("unchecked")
    private static void addMissing(Map<String, Object> to, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object old = to.putIfAbsent(key, value);
            if (old instanceof Map && value instanceof Map) {
                addMissing((Map<String, Object>) old, (Map<String, Object>) value);
            }
        });
    }

    /**
     * Writes back to the file it was read from; Bukkit's FileConfiguration has no argument-free
     * save and takes the file to write.
     */
    public void save() {
        if (copyDefaults) {
            addMissing(values, defaults);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
