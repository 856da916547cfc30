package route;

/**
 * One route of the generated ARouter$$Path$$ tables: its kind, the class it opens, its path and
 * its group.
 */
public class RouteMeta {

    public enum Type {
        ACTIVITY
    }

    public final Type type;
    public final Class<?> destination;
    public final String path;
    public final String group;

    public RouteMeta(Type type, Class<?> destination, String path, String group) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.group = group;
    }

    public static RouteMeta build(Type type, Class<?> destination, String path, String group) {
        return new RouteMeta(type, destination, path, group);
    }

    public Type getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }
}
