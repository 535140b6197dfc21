/*
 * Turns a device command response into a notice event for the subscription. handleMarkNotice acts
 * only when there are more than five params and param 3 is non-blank and not "0". It then parses
 * that param as the notice id, formats params 4 and 5 as the issue date and the current local time
 * as the send date, both with EcrHandler.FORMATTER, logs the result and passes it to onIsmNotice.
 */
package ru.vallera.dkkt;

import norlavio.Agent;

import java.time.LocalDateTime;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.kkt.CommandResponse;

public class KktTcpHandler implements TcpHandler {
    private static final Logger log = LoggerFactory.getLogger(KktCommandHandler.class);

    private final TspiotSubscription subscription;

    public KktTcpHandler(TspiotSubscription subscription) {
        this.subscription = subscription;
    }


    public void handleMarkNotice(CommandResponse commandResponse) {
        final int noticeIdParamIndex = 3;
        if (commandResponse.getParams().size() > 5) {
            if (StringUtils.isNotBlank(commandResponse.getParams().get(noticeIdParamIndex)) && !"0".equals(commandResponse.getParams().get(noticeIdParamIndex))) {
                // params 4 and 5 hold the notice issue date and time
                String issueDate = commandResponse
                        .getDateAndTime(4, 5)
                        .format(EcrHandler.FORMATTER);

                Agent.IsmNoticeData ismNoticeDataResult = Agent.IsmNoticeData.newBuilder()
                        .setNoticeId(Integer.parseInt(commandResponse.getParams().get(noticeIdParamIndex)))
                        .setIssueDate(issueDate)
                        .setSendDate(LocalDateTime.now().format(EcrHandler.FORMATTER))
                        .build();
                log.warn("handleMarkNotice {} {} {}", ismNoticeDataResult.getNoticeId(), ismNoticeDataResult.getIssueDate(), ismNoticeDataResult.getSendDate());
                subscription.onIsmNotice(ismNoticeDataResult);
            }
        }
    }

}
