package dev.epoch.biome;

/** A biome's danger template from data/{@code *}/biome_danger: the world level is drawn from Normal(mean, stdDeviation). */
public final class BiomeDangerEntry {
    public final int mean;
    public final int stdDeviation;
    public final int dispersion;

    public BiomeDangerEntry(int mean, int stdDeviation, int dispersion) {
        this.mean = mean;
        this.stdDeviation = stdDeviation;
        this.dispersion = dispersion;
    }
}
