/*
 * Immutable Lombok value holding the fmCheck flag, its result and its error reason.
 */
package ru.vallera.dkkt;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
class OfflineValidation {
    boolean fmCheck;
    CheckErrorReason fmCheckErrorReason;
    boolean fmCheckResult;
}
