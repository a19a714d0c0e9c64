// Stand-in for androidx's WindowInsetsCompat builder below SDK 29.
package view;

public class InsetsBuilderBase {
}
