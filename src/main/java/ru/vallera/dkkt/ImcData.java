/*
 * Immutable holder of IMC parameters plus offline and online validation results; @With yields
 * copies with one part swapped.
 */
package ru.vallera.dkkt;

import lombok.Builder;
import lombok.Value;
import lombok.With;

@Value
@Builder
@With
public class ImcData {

    private final ImcParams imcParams;
    private final OfflineValidation offlineValidation;
    private final OnlineValidation onlineValidation;
}
