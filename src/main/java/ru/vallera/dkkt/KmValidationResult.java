/*
 * Collects one mark check into an immutable value: fromCommand takes the mark and two modes from
 * the request parameters and five codes from the reply fields, each by a fixed index, and intAt
 * reads a missing trailing field as 0. The index constants fix the request order as mark,
 * imcModeProcessing, itemEstimatedStatus, and the reply order as the five RESPONSE_ fields in
 * sequence.
 */
package ru.vallera.dkkt;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * Результат проверки марки (команда 79/1): параметры запроса и поля ответа ККТ.
 */
@Value
@Builder
class KmValidationResult {
    private static final int REQUEST_KM = 0;
    private static final int REQUEST_IMC_MODE_PROCESSING = 1;
    private static final int REQUEST_ITEM_ESTIMATED_STATUS = 2;

    private static final int RESPONSE_ITEM_INFO_CHECK_RESULT = 0;
    private static final int RESPONSE_FM_CHECK_ERROR_REASON = 1;
    private static final int RESPONSE_MARK_OPERATOR_RESPONSE = 2;
    private static final int RESPONSE_MARK_OPERATOR_RESPONSE_RESULT = 3;
    private static final int RESPONSE_MARK_OPERATOR_ITEM_STATUS = 4;

    private final String km;
    private final int imcModeProcessing;
    private final int itemEstimatedStatus;
    private final int itemInfoCheckResult;
    private final int fmCheckErrorReason;
    private final int markOperatorResponse;
    private final int markOperatorResponseResult;
    private final int markOperatorItemStatus;

    /**
     * The mark is the whole first request parameter turned to text by String.valueOf, with nothing
     * cut from it here.
     */
    static KmValidationResult fromCommand(List<?> requestParams, List<String> responseParams) {
        return KmValidationResult.builder()
                .km(String.valueOf(requestParams.get(REQUEST_KM)))
                .imcModeProcessing(intAt(requestParams, REQUEST_IMC_MODE_PROCESSING))
                .itemEstimatedStatus(intAt(requestParams, REQUEST_ITEM_ESTIMATED_STATUS))
                .itemInfoCheckResult(intAt(responseParams, RESPONSE_ITEM_INFO_CHECK_RESULT))
                .fmCheckErrorReason(intAt(responseParams, RESPONSE_FM_CHECK_ERROR_REASON))
                .markOperatorResponse(intAt(responseParams, RESPONSE_MARK_OPERATOR_RESPONSE))
                .markOperatorResponseResult(intAt(responseParams, RESPONSE_MARK_OPERATOR_RESPONSE_RESULT))
                .markOperatorItemStatus(intAt(responseParams, RESPONSE_MARK_OPERATOR_ITEM_STATUS))
                .build();
    }

    /**
     * Без ответа оператора маркировки ККТ не присылает его поля: отсутствующее поле читается как 0.
     */
    static int intAt(List<?> params, int index) {
        // A field that is present must be decimal integer text: anything else, an empty string
        // included, throws NumberFormatException. Example: a reply of three fields gives 0 for
        // indexes 3 and 4.
        return index < params.size() ? Integer.parseInt(String.valueOf(params.get(index))) : 0;
    }
}
