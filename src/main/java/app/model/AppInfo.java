/*
 * Plain record of one app's name, description, package name and spyware status.
 */
package app.model;

public class AppInfo {
    public String appName;
    public String description;
    public String packageName;
    public String spyStatus;
}
