// Stand-in for appcompat's MenuBuilder (no member is called here).
package menu;

public class MenuModel {
}
