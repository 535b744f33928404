package adservices;

/** What to fetch topics for. */
public record TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
}
