package unnamed;

/**
 * Derives a cell's climate values: its temperature from the terrain's climate, then its humidity
 * from that temperature (AppHelpers.prepareWorld clamps both).
 */
public interface ClimateModel {
    int temperatureFor(Climate climate);

    int humidityFor(int temperature);
}
