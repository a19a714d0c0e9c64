// Stand-in for androidx's WindowInsetsCompat builder on SDK 29.
package view;

public class InsetsBuilder29 extends InsetsBuilderBase {
}
