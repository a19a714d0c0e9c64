// Stand-in for the room open-helper factory.
package db;

public interface OpenHelperFactory {
    OpenHelper buildConfig(OpenHelperConfig config);
}
