/*
 * Three scenario kinds, in ordinal order: template, campaign, scenario.
 */
package unnamed;

public enum ScenarioType {
    TEMPLATE,
    CAMPAIGN,
    SCENARIO;

    private ScenarioType() {
    }
}
