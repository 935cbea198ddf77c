/*
 * Title timings are in ticks: the defaults total 10 + 70 + 20 = 100 ticks, five seconds.
 */
package dev.epoch.config;

public class VisualConfig {
    public boolean enableBiomeEntryTitle = true;
    public int biomeTitleMinY = 0;
    public int titleFadeInTicks = 10;
    public int titleStayTicks = 70;
    public int titleFadeOutTicks = 20;
    public boolean enableMobLevelNameplate = true;
}
