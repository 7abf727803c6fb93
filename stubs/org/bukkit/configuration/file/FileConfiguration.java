// Stand-in for the Bukkit API: a YAML config whose values fall back to the plug-in's bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Paths are flat top-level keys here, unlike Bukkit, where a dotted path walks nested sections.
 * options() returns the configuration itself rather than a separate options object.
 */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    private FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /** Reads the file, where there is one, over the defaults read from the bundled stream. */
    public static FileConfiguration load(File file, InputStream defaults) throws IOException {
        Map<String, Object> values = file.isFile() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
        return new FileConfiguration(values, defaults == null ? new LinkedHashMap<>() : read(defaults));
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> map = new Yaml().load(reader);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    /** Writes the values, and with copyDefaults the defaults that no value overrides. */
    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        if (copyDefaults) {
            out.putAll(defaults);
        }
        out.putAll(values);
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(out, writer);
        }
    }
}
