/*
 * Immutable value holding one age-signal result: a user status, a lower and an upper age bound,
 * the most recent approval date and an install id, any of which may be null. equals, hashCode and
 * toString cover the same five fields in the same order, so results with matching fields compare
 * equal and hash alike.
 */
package unnamed;

import java.util.Date;

public final class AgeSignalsResult extends SignalsResultBase {
  public final Integer userStatus;

  public final Integer ageLower;

  public final Integer ageUpper;

  public final Date mostRecentApprovalDate;

  public final String installId;

  public AgeSignalsResult(
      Integer userStatus,
      Integer ageLower,
      Integer ageUpper,
      Date mostRecentApprovalDate,
      String installId) {
    this.userStatus = userStatus;
    this.ageLower = ageLower;
    this.ageUpper = ageUpper;
    this.mostRecentApprovalDate = mostRecentApprovalDate;
    this.installId = installId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Fields are compared in declaration order and the check stops at the first mismatch; a null
    // field matches only a null field on the other side.
    if (o instanceof SignalsResultBase) {
      SignalsResultBase that = (SignalsResultBase) o;
      Integer num = this.userStatus;
      if (num == null ? ((AgeSignalsResult) that).userStatus == null
          : num.equals(((AgeSignalsResult) that).userStatus)) {
        Integer num2 = this.ageLower;
        if (num2 == null ? ((AgeSignalsResult) that).ageLower == null
            : num2.equals(((AgeSignalsResult) that).ageLower)) {
          Integer num3 = this.ageUpper;
          if (num3 == null ? ((AgeSignalsResult) that).ageUpper == null
              : num3.equals(((AgeSignalsResult) that).ageUpper)) {
            Date date = this.mostRecentApprovalDate;
            if (date == null ? ((AgeSignalsResult) that).mostRecentApprovalDate == null
                : date.equals(((AgeSignalsResult) that).mostRecentApprovalDate)) {
              String str = this.installId;
              if (str == null ? ((AgeSignalsResult) that).installId == null
                  : str.equals(((AgeSignalsResult) that).installId)) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Integer num = this.userStatus;
    // A null field hashes as 0, so an all-null result still gets a defined hash.
    int hashCode = num == null ? 0 : num.hashCode();
    Integer num2 = this.ageLower;
    // The first step XORs userStatus's hash with 1000003 and then multiplies by 1000003; each
    // later field is XORed in and the total multiplied again, wrapping in int arithmetic. For
    // userStatus 5, the first step is (5 ^ 1000003) * 1000003, which is 1000006 * 1000003.
    int hashCode2 =
        (((hashCode ^ 1000003) * 1000003) ^ (num2 == null ? 0 : num2.hashCode())) * 1000003;
    Integer num3 = this.ageUpper;
    int hashCode3 = (hashCode2 ^ (num3 == null ? 0 : num3.hashCode())) * 1000003;
    Date date = this.mostRecentApprovalDate;
    int hashCode4 = (hashCode3 ^ (date == null ? 0 : date.hashCode())) * 1000003;
    String str = this.installId;
    return hashCode4 ^ (str == null ? 0 : str.hashCode());
  }

  @Override
  public final String toString() {
    // String.valueOf turns a null date into the text "null" rather than failing.
    String valueOf = String.valueOf(this.mostRecentApprovalDate);
    StringBuilder sb = new StringBuilder("AgeSignalsResult{userStatus=");
    sb.append(this.userStatus);
    sb.append(", ageLower=");
    sb.append(this.ageLower);
    sb.append(", ageUpper=");
    sb.append(this.ageUpper);
    sb.append(", mostRecentApprovalDate=");
    sb.append(valueOf);
    sb.append(", installId=");
    return Formatter.appendClosing(this.installId, "}", sb);
  }
}
