/*
 * Keeps one subscriber list per event kind for gRPC server-streaming calls and pushes each event
 * to every stream in the matching list. Each subscribeTo… method registers the caller's stream
 * along with a cancel handler that takes it out again. Each on… method hands its value to onEvent,
 * which fans it out. The lists are concurrent queues, so registrations, cancellations and
 * broadcasts may come from different threads. A stream whose onNext throws is sent onError and
 * dropped; no stream is completed here, so a call stays open until the client cancels or a send
 * fails.
 */
package ru.vallera.dkkt;

import com.google.protobuf.Empty;

import norlavio.Agent;

import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TspiotSubscription {

	private static final Logger log = LoggerFactory.getLogger(TSPIOTServiceImpl.class);

	/**
	 * One queue per event kind. ConcurrentLinkedQueue lets the cancel handler and onEvent remove
	 * entries while another thread iterates, without a ConcurrentModificationException.
	 */
	private final Queue<StreamObserver<Agent.Error>> ecrErrors = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Empty>> ecrShiftOpened = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Empty>> ecrShiftClosed = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Empty>> imcPermission = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Agent.ImcData>> imcLocal = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Agent.ImcData>> imcOnline = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Agent.ReceiptImcData>> receiptData = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Agent.CashierInfo>> cashierRegistration = new ConcurrentLinkedQueue<>();
	private final Queue<StreamObserver<Agent.IsmNoticeData>> ismNotice = new ConcurrentLinkedQueue<>();

	public void subscribeToEcrErrors(ServerCallStreamObserver<Agent.Error> responseObserver) {
		subscribeTo(ecrErrors, responseObserver);
		log.debug("subscribeTo ecrErrors");
	}

	public void onEcrError(Agent.Error error) {
		onEvent(ecrErrors, error);
		log.debug("onEvent ecrErrors");
	}

	public void subscribeToShiftOpeningEvents(ServerCallStreamObserver<Empty> observer) {
		subscribeTo(ecrShiftOpened, observer);
		log.debug("subscribeTo ecrShiftOpened");
	}

	public void subscribeToShiftClosingEvents(ServerCallStreamObserver<Empty> observer) {
		subscribeTo(ecrShiftClosed, observer);
		log.debug("subscribeTo ecrShiftClosed");
	}

	/**
	 * Both shift events carry an empty message, so the chosen queue is all subscribers learn: true
	 * reaches opening subscribers and false reaches closing ones.
	 */
	public void onShiftChanged(boolean opened) {
		if (opened) {
			onEvent(ecrShiftOpened, Empty.newBuilder().build());
		} else {
			onEvent(ecrShiftClosed, Empty.newBuilder().build());
		}
		log.debug("onEvent ecrShiftOpened {}", opened);
	}

	public void subscribeToImcPermissionRequests(ServerCallStreamObserver<Empty> responseObserver) {
		subscribeTo(imcPermission, responseObserver);
		log.debug("subscribeTo imcPermission");
	}

	public void onRequestPermissions() {
		onEvent(imcPermission, Empty.newBuilder().build());
		log.debug("onEvent imcPermission");
	}

	public void subscribeToImcLocalMethodsEvents(ServerCallStreamObserver<Agent.ImcData> responseObserver) {
		subscribeTo(imcLocal, responseObserver);
		log.debug("subscribeTo imcLocal");
	}

	public void subscribeToImcOnlineMethodsEvents(ServerCallStreamObserver<Agent.ImcData> responseObserver) {
		subscribeTo(imcOnline, responseObserver);
		log.debug("subscribeTo imcOnline");
	}

	public void onImcLocal(Agent.ImcData validationResult) {
		onEvent(imcLocal, validationResult);
		log.debug("onEvent imcLocal");
	}

	public void onImcOnline(Agent.ImcData validationResult) {
		onEvent(imcOnline, validationResult);
		log.debug("onEvent imcOnline");
	}

	public void subscribeToReceiptData(ServerCallStreamObserver<Agent.ReceiptImcData> responseObserver) {
		subscribeTo(receiptData, responseObserver);
		log.debug("subscribeTo receiptData");
	}

	public void onReceiptData(Agent.ReceiptImcData receiptImcData) {
		onEvent(receiptData, receiptImcData);
		log.debug("onEvent receiptData");
	}

	public void subscribeToCashierRegistrationEvents(ServerCallStreamObserver<Agent.CashierInfo> responseObserver) {
		subscribeTo(cashierRegistration, responseObserver);
		log.debug("subscribeTo cashierRegistration");
	}

	/**
	 * The protobuf builder rejects a null name with a NullPointerException, so a null name reaches
	 * no subscriber.
	 */
	public void onCashierChanged(String cashierName) {
		onEvent(cashierRegistration, Agent.CashierInfo.newBuilder().setOperatorName(cashierName).build());
		log.debug("onEvent cashierRegistration {}", cashierName);
	}

	public void subscribeToIsmNoticeEvents(ServerCallStreamObserver<Agent.IsmNoticeData> responseObserver) {
		subscribeTo(ismNotice, responseObserver);
		log.debug("subscribeTo ismNotice");
	}

	public void onIsmNotice(Agent.IsmNoticeData ismNoticeData) {
		onEvent(ismNotice, ismNoticeData);
		log.debug("onEvent onIsmNotice");
	}

	/**
	 * Must run while the RPC handler is still executing, because gRPC accepts a cancel handler
	 * only then. Subscribing the same observer twice adds two entries, so it gets each event
	 * twice, and one cancel removes only one of them.
	 */
	private <T> void subscribeTo(Queue<StreamObserver<T>> subscribers, ServerCallStreamObserver<T> responseObserver) {
		responseObserver.setOnCancelHandler(() -> {
			log.debug("Client disconnected (via onCancelHandler)");
			subscribers.remove(responseObserver);
		});
		subscribers.add(responseObserver);
	}

	/**
	 * Iteration is weakly consistent: observers added or removed during the loop may or may not
	 * see this event. An empty queue sends nothing.
	 */
	private <T> void onEvent(Queue<StreamObserver<T>> subscribers, T event) {
		for (StreamObserver<T> observer : subscribers) {
			try {
				observer.onNext(event);
			} catch (Exception e) {
				log.error("Subscriber disconnected or error occurred: {}", e.getMessage());
				// onError tries to end the call with the failure so the client sees it. If the
				// call is already closed that throws too, and the removal below must still happen.
				try {
					observer.onError(e);
				} catch (Exception closed) {
					// A call that is already closed cannot take the error either.
				}
				subscribers.remove(observer);
			}
		}
	}

}
