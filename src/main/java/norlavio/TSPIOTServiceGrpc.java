/*
 * Client and server plumbing for the gRPC service norlavio.TSPIOTService, which has fifteen calls:
 * six unary requests and nine server-streaming subscriptions that push state changes to the
 * client. Each call has a static MethodDescriptor that is built on first use and then shared; it
 * fixes the call's full name, call type and protobuf marshallers. The three client stub types and
 * the server binding all read descriptors through the same getters, so both sides share one wire
 * contract. On the server, bindService wraps an AsyncService implementation and pairs each
 * descriptor with a MethodHandlers object that dispatches by numeric id to the matching service
 * method. All descriptor caches are volatile static fields filled under the class lock, so
 * concurrent first calls still build each descriptor only once.
 */
package norlavio;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * gRPC-сервис для взаимодействия с ТС ОИТ
 * По результатам выполнения методов используются две группы ответов: стримы и ответы на запросы.
 * В ответе на запрос указывается результат обработки запроса
 * Стримы же информируют об изменении состояния ТС ОИТ (возникновение событий или изменение состояний).
 **/
@io.grpc.stub.annotations.GrpcGenerated
public final class TSPIOTServiceGrpc {

  /**
   * Private constructor: the class holds only static members and nested types, so it is never
   * instantiated.
   */
  private TSPIOTServiceGrpc() {}

  /**
   * Fully qualified proto service name: package, a dot, then the service. Every full method name
   * is built from it, for example "norlavio.TSPIOTService/Connect". Client and server must
   * agree on it exactly, or calls are answered as unimplemented.
   */
  public static final java.lang.String SERVICE_NAME = "norlavio.TSPIOTService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.EcrList> getGetConnectedEcrListMethod;

  /**
   * Returns the unary descriptor for GetConnectedEcrList, building it on the first call. The
   * annotation repeats the name, request and response types and call type for tools that read
   * annotations instead of calling the getter. It must agree with the builder below, or the two
   * views of the contract will differ.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetConnectedEcrList",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.EcrList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.EcrList> getGetConnectedEcrListMethod() {
    // The volatile field is read once into this local. After initialization, the fast path
    // therefore costs one volatile read and returns exactly the object it tested.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.EcrList> getGetConnectedEcrListMethod;
    // Fast path: once the field is set, every later call returns without taking the lock.
    if ((getGetConnectedEcrListMethod = TSPIOTServiceGrpc.getGetConnectedEcrListMethod) == null) {
      // The lock is the class object, which every descriptor getter and getServiceDescriptor
      // share. Intrinsic locks are reentrant, so getServiceDescriptor can call these getters while
      // it already holds the lock, without deadlock.
      synchronized (TSPIOTServiceGrpc.class) {
        // Second check under the lock. Another thread may have built the descriptor after the
        // first read but before this thread got the lock. Building again would hand out two
        // distinct descriptor objects for one call.
        if ((getGetConnectedEcrListMethod = TSPIOTServiceGrpc.getGetConnectedEcrListMethod) == null) {
          // Builds the descriptor and publishes it. The full name becomes
          // "norlavio.TSPIOTService/GetConnectedEcrList". The marshallers, made from default
          // instances, parse incoming bytes into Empty requests and Agent.EcrList replies. The
          // schema supplier lets reflection tools find the proto method by name. The volatile
          // field is written only after build() returns, so other threads never see a half-built
          // descriptor.
          TSPIOTServiceGrpc.getGetConnectedEcrListMethod = getGetConnectedEcrListMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.EcrList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetConnectedEcrList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EcrList.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("GetConnectedEcrList"))
              .build();
        }
      }
    }
    // Each caller receives the same cached instance for the life of the class. That lets
    // descriptors be compared by identity when calls are registered and routed.
    return getGetConnectedEcrListMethod;
  }

  /**
   * Cache for the Connect descriptor. It stays null until the first call to getConnectMethod and
   * is then never replaced.
   */
  private static volatile io.grpc.MethodDescriptor<Agent.EcrInfo,
      Agent.Error> getConnectMethod;

  /**
   * Descriptor for Connect: a unary call that sends an Agent.EcrInfo and receives a single
   * Agent.Error as its result. The annotation and the builder must name the same types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Connect",
      requestType = Agent.EcrInfo.class,
      responseType = Agent.Error.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Agent.EcrInfo,
      Agent.Error> getConnectMethod() {
    io.grpc.MethodDescriptor<Agent.EcrInfo, Agent.Error> getConnectMethod;
    if ((getConnectMethod = TSPIOTServiceGrpc.getConnectMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getConnectMethod = TSPIOTServiceGrpc.getConnectMethod) == null) {
          // Uses the same double-checked build as GetConnectedEcrList. The request marshaller
          // decodes Agent.EcrInfo and the response marshaller decodes Agent.Error. A mismatch with
          // the server's types would fail at parse time, not at compile time.
          TSPIOTServiceGrpc.getConnectMethod = getConnectMethod =
              io.grpc.MethodDescriptor.<Agent.EcrInfo, Agent.Error>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Connect"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EcrInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.Error.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("Connect"))
              .build();
        }
      }
    }
    return getConnectMethod;
  }

  /**
   * Cache for the GetEcrInfo descriptor, filled once by the getter below.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.EcrInfo> getGetEcrInfoMethod;

  /**
   * Descriptor for GetEcrInfo: a unary call with an empty request that returns an Agent.EcrInfo.
   * Connect sends this same message type, but here it flows in the opposite direction.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetEcrInfo",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.EcrInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.EcrInfo> getGetEcrInfoMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.EcrInfo> getGetEcrInfoMethod;
    if ((getGetEcrInfoMethod = TSPIOTServiceGrpc.getGetEcrInfoMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getGetEcrInfoMethod = TSPIOTServiceGrpc.getGetEcrInfoMethod) == null) {
          // The full name becomes "norlavio.TSPIOTService/GetEcrInfo". The request side uses the
          // Empty marshaller, so the client sends a message with no fields.
          TSPIOTServiceGrpc.getGetEcrInfoMethod = getGetEcrInfoMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.EcrInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetEcrInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EcrInfo.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("GetEcrInfo"))
              .build();
        }
      }
    }
    return getGetEcrInfoMethod;
  }

  /**
   * Cache for the SubscribeToEcrErrors descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.Error> getSubscribeToEcrErrorsMethod;

  /**
   * SERVER_STREAMING descriptor. The client sends one Empty request, and the server may then push
   * any number of Agent.Error messages until it completes or fails the call. The builder's setType
   * must say the same, because the stubs and bindService choose their call helpers by this type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToEcrErrors",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.Error.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.Error> getSubscribeToEcrErrorsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.Error> getSubscribeToEcrErrorsMethod;
    if ((getSubscribeToEcrErrorsMethod = TSPIOTServiceGrpc.getSubscribeToEcrErrorsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToEcrErrorsMethod = TSPIOTServiceGrpc.getSubscribeToEcrErrorsMethod) == null) {
          // Built once under the class lock. Unlike Connect, which returns a single Agent.Error,
          // this call delivers Agent.Error values as a stream of events.
          TSPIOTServiceGrpc.getSubscribeToEcrErrorsMethod = getSubscribeToEcrErrorsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.Error>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToEcrErrors"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.Error.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToEcrErrors"))
              .build();
        }
      }
    }
    return getSubscribeToEcrErrorsMethod;
  }

  /**
   * Cache for the SubscribeToShiftOpeningEvents descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getSubscribeToShiftOpeningEventsMethod;

  /**
   * Server-streaming descriptor whose request and response are both Empty. Each pushed message
   * carries no fields, so only its arrival is the signal.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToShiftOpeningEvents",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getSubscribeToShiftOpeningEventsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getSubscribeToShiftOpeningEventsMethod;
    if ((getSubscribeToShiftOpeningEventsMethod = TSPIOTServiceGrpc.getSubscribeToShiftOpeningEventsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToShiftOpeningEventsMethod = TSPIOTServiceGrpc.getSubscribeToShiftOpeningEventsMethod) == null) {
          // Marshallers on both sides are Empty. Only the full name
          // "norlavio.TSPIOTService/SubscribeToShiftOpeningEvents" tells this stream apart from
          // the shift-closing one.
          TSPIOTServiceGrpc.getSubscribeToShiftOpeningEventsMethod = getSubscribeToShiftOpeningEventsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToShiftOpeningEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToShiftOpeningEvents"))
              .build();
        }
      }
    }
    return getSubscribeToShiftOpeningEventsMethod;
  }

  /**
   * Cache for the SubscribeToShiftClosingEvents descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getSubscribeToShiftClosingEventsMethod;

  /**
   * Server-streaming descriptor with Empty in both directions, like the shift-opening stream.
   * Swapping the two name strings would silently deliver events to the wrong subscribers.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToShiftClosingEvents",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getSubscribeToShiftClosingEventsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getSubscribeToShiftClosingEventsMethod;
    if ((getSubscribeToShiftClosingEventsMethod = TSPIOTServiceGrpc.getSubscribeToShiftClosingEventsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToShiftClosingEventsMethod = TSPIOTServiceGrpc.getSubscribeToShiftClosingEventsMethod) == null) {
          // Built and published under the shared class lock, in the same way as the other
          // descriptors.
          TSPIOTServiceGrpc.getSubscribeToShiftClosingEventsMethod = getSubscribeToShiftClosingEventsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToShiftClosingEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToShiftClosingEvents"))
              .build();
        }
      }
    }
    return getSubscribeToShiftClosingEventsMethod;
  }

  /**
   * Cache for the SetImcPermission descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Agent.ImcPermission,
      com.google.protobuf.Empty> getSetImcPermissionMethod;

  /**
   * Unary descriptor: the client sends an Agent.ImcPermission and receives Empty. A successful
   * call therefore reports only that the request was accepted, with no data.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetImcPermission",
      requestType = Agent.ImcPermission.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Agent.ImcPermission,
      com.google.protobuf.Empty> getSetImcPermissionMethod() {
    io.grpc.MethodDescriptor<Agent.ImcPermission, com.google.protobuf.Empty> getSetImcPermissionMethod;
    if ((getSetImcPermissionMethod = TSPIOTServiceGrpc.getSetImcPermissionMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSetImcPermissionMethod = TSPIOTServiceGrpc.getSetImcPermissionMethod) == null) {
          // The request marshaller decodes Agent.ImcPermission. The response marshaller produces
          // an Empty, the value a blocking or future stub returns on success.
          TSPIOTServiceGrpc.getSetImcPermissionMethod = getSetImcPermissionMethod =
              io.grpc.MethodDescriptor.<Agent.ImcPermission, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SetImcPermission"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.ImcPermission.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SetImcPermission"))
              .build();
        }
      }
    }
    return getSetImcPermissionMethod;
  }

  /**
   * Cache for the SubscribeToImcPermissionRequests descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getSubscribeToImcPermissionRequestsMethod;

  /**
   * Server-streaming descriptor with Empty in both directions. Each pushed Empty signals an event,
   * and the client can answer it through the unary SetImcPermission call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToImcPermissionRequests",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getSubscribeToImcPermissionRequestsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getSubscribeToImcPermissionRequestsMethod;
    if ((getSubscribeToImcPermissionRequestsMethod = TSPIOTServiceGrpc.getSubscribeToImcPermissionRequestsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToImcPermissionRequestsMethod = TSPIOTServiceGrpc.getSubscribeToImcPermissionRequestsMethod) == null) {
          // Built like the other Empty-to-Empty streams. Only the method name distinguishes it
          // from them on the wire.
          TSPIOTServiceGrpc.getSubscribeToImcPermissionRequestsMethod = getSubscribeToImcPermissionRequestsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToImcPermissionRequests"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToImcPermissionRequests"))
              .build();
        }
      }
    }
    return getSubscribeToImcPermissionRequestsMethod;
  }

  /**
   * Cache for the SubscribeToImcLocalMethodsEvents descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.ImcData> getSubscribeToImcLocalMethodsEventsMethod;

  /**
   * Server-streaming descriptor that pushes Agent.ImcData. It has exactly the same request and
   * response types as SubscribeToImcOnlineMethodsEvents.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToImcLocalMethodsEvents",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.ImcData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.ImcData> getSubscribeToImcLocalMethodsEventsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.ImcData> getSubscribeToImcLocalMethodsEventsMethod;
    if ((getSubscribeToImcLocalMethodsEventsMethod = TSPIOTServiceGrpc.getSubscribeToImcLocalMethodsEventsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToImcLocalMethodsEventsMethod = TSPIOTServiceGrpc.getSubscribeToImcLocalMethodsEventsMethod) == null) {
          // Because the types match the online stream, only the full name
          // "norlavio.TSPIOTService/SubscribeToImcLocalMethodsEvents" routes the call to the right
          // handler.
          TSPIOTServiceGrpc.getSubscribeToImcLocalMethodsEventsMethod = getSubscribeToImcLocalMethodsEventsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.ImcData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToImcLocalMethodsEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.ImcData.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToImcLocalMethodsEvents"))
              .build();
        }
      }
    }
    return getSubscribeToImcLocalMethodsEventsMethod;
  }

  /**
   * Cache for the SubscribeToImcOnlineMethodsEvents descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.ImcData> getSubscribeToImcOnlineMethodsEventsMethod;

  /**
   * Server-streaming descriptor for Agent.ImcData events. The compiler cannot catch a mix-up with
   * the local-methods stream, so keep the names exact.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToImcOnlineMethodsEvents",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.ImcData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.ImcData> getSubscribeToImcOnlineMethodsEventsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.ImcData> getSubscribeToImcOnlineMethodsEventsMethod;
    if ((getSubscribeToImcOnlineMethodsEventsMethod = TSPIOTServiceGrpc.getSubscribeToImcOnlineMethodsEventsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToImcOnlineMethodsEventsMethod = TSPIOTServiceGrpc.getSubscribeToImcOnlineMethodsEventsMethod) == null) {
          // Built once under the class lock. The schema supplier gets the same name string that is
          // used in the full name.
          TSPIOTServiceGrpc.getSubscribeToImcOnlineMethodsEventsMethod = getSubscribeToImcOnlineMethodsEventsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.ImcData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToImcOnlineMethodsEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.ImcData.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToImcOnlineMethodsEvents"))
              .build();
        }
      }
    }
    return getSubscribeToImcOnlineMethodsEventsMethod;
  }

  /**
   * Cache for the SubscribeToReceiptData descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.ReceiptImcData> getSubscribeToReceiptDataMethod;

  /**
   * Server-streaming descriptor that pushes Agent.ReceiptImcData messages in reply to a single
   * Empty request.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToReceiptData",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.ReceiptImcData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.ReceiptImcData> getSubscribeToReceiptDataMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.ReceiptImcData> getSubscribeToReceiptDataMethod;
    if ((getSubscribeToReceiptDataMethod = TSPIOTServiceGrpc.getSubscribeToReceiptDataMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToReceiptDataMethod = TSPIOTServiceGrpc.getSubscribeToReceiptDataMethod) == null) {
          // The response marshaller is created from Agent.ReceiptImcData's default instance, so
          // every streamed message is parsed as that type.
          TSPIOTServiceGrpc.getSubscribeToReceiptDataMethod = getSubscribeToReceiptDataMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.ReceiptImcData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToReceiptData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.ReceiptImcData.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToReceiptData"))
              .build();
        }
      }
    }
    return getSubscribeToReceiptDataMethod;
  }

  /**
   * Cache for the SubscribeToCashierRegistrationEvents descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.CashierInfo> getSubscribeToCashierRegistrationEventsMethod;

  /**
   * Server-streaming descriptor that pushes one Agent.CashierInfo per event.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToCashierRegistrationEvents",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.CashierInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.CashierInfo> getSubscribeToCashierRegistrationEventsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.CashierInfo> getSubscribeToCashierRegistrationEventsMethod;
    if ((getSubscribeToCashierRegistrationEventsMethod = TSPIOTServiceGrpc.getSubscribeToCashierRegistrationEventsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToCashierRegistrationEventsMethod = TSPIOTServiceGrpc.getSubscribeToCashierRegistrationEventsMethod) == null) {
          // Built and published under the shared class lock. The full name ends in
          // "/SubscribeToCashierRegistrationEvents".
          TSPIOTServiceGrpc.getSubscribeToCashierRegistrationEventsMethod = getSubscribeToCashierRegistrationEventsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.CashierInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToCashierRegistrationEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.CashierInfo.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToCashierRegistrationEvents"))
              .build();
        }
      }
    }
    return getSubscribeToCashierRegistrationEventsMethod;
  }

  /**
   * Cache for the SubscribeToIsmNoticeEvents descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.IsmNoticeData> getSubscribeToIsmNoticeEventsMethod;

  /**
   * Server-streaming descriptor that pushes Agent.IsmNoticeData messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeToIsmNoticeEvents",
      requestType = com.google.protobuf.Empty.class,
      responseType = Agent.IsmNoticeData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      Agent.IsmNoticeData> getSubscribeToIsmNoticeEventsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, Agent.IsmNoticeData> getSubscribeToIsmNoticeEventsMethod;
    if ((getSubscribeToIsmNoticeEventsMethod = TSPIOTServiceGrpc.getSubscribeToIsmNoticeEventsMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getSubscribeToIsmNoticeEventsMethod = TSPIOTServiceGrpc.getSubscribeToIsmNoticeEventsMethod) == null) {
          // Built once. The response marshaller decodes Agent.IsmNoticeData for each streamed
          // message.
          TSPIOTServiceGrpc.getSubscribeToIsmNoticeEventsMethod = getSubscribeToIsmNoticeEventsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, Agent.IsmNoticeData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeToIsmNoticeEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.IsmNoticeData.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("SubscribeToIsmNoticeEvents"))
              .build();
        }
      }
    }
    return getSubscribeToIsmNoticeEventsMethod;
  }

  /**
   * Cache for the EncryptData descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Agent.EncryptedData,
      Agent.EncryptedData> getEncryptDataMethod;

  /**
   * Unary descriptor that uses Agent.EncryptedData as both the request and the response type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "EncryptData",
      requestType = Agent.EncryptedData.class,
      responseType = Agent.EncryptedData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Agent.EncryptedData,
      Agent.EncryptedData> getEncryptDataMethod() {
    io.grpc.MethodDescriptor<Agent.EncryptedData, Agent.EncryptedData> getEncryptDataMethod;
    if ((getEncryptDataMethod = TSPIOTServiceGrpc.getEncryptDataMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getEncryptDataMethod = TSPIOTServiceGrpc.getEncryptDataMethod) == null) {
          // The full name becomes "norlavio.TSPIOTService/EncryptData". Both marshallers use the
          // same message type, so the input and output share one schema.
          TSPIOTServiceGrpc.getEncryptDataMethod = getEncryptDataMethod =
              io.grpc.MethodDescriptor.<Agent.EncryptedData, Agent.EncryptedData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "EncryptData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EncryptedData.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EncryptedData.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("EncryptData"))
              .build();
        }
      }
    }
    return getEncryptDataMethod;
  }

  /**
   * Cache for the DecryptData descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Agent.EncryptedData,
      Agent.EncryptedData> getDecryptDataMethod;

  /**
   * Unary descriptor with the same request and response types as EncryptData. Only the name
   * decides which operation the server runs.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DecryptData",
      requestType = Agent.EncryptedData.class,
      responseType = Agent.EncryptedData.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Agent.EncryptedData,
      Agent.EncryptedData> getDecryptDataMethod() {
    io.grpc.MethodDescriptor<Agent.EncryptedData, Agent.EncryptedData> getDecryptDataMethod;
    if ((getDecryptDataMethod = TSPIOTServiceGrpc.getDecryptDataMethod) == null) {
      synchronized (TSPIOTServiceGrpc.class) {
        if ((getDecryptDataMethod = TSPIOTServiceGrpc.getDecryptDataMethod) == null) {
          // Built under the class lock. Mixing up the "EncryptData" and "DecryptData" strings
          // would reverse the operation without any type error.
          TSPIOTServiceGrpc.getDecryptDataMethod = getDecryptDataMethod =
              io.grpc.MethodDescriptor.<Agent.EncryptedData, Agent.EncryptedData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DecryptData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EncryptedData.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Agent.EncryptedData.getDefaultInstance()))
              .setSchemaDescriptor(new TSPIOTServiceMethodDescriptorSupplier("DecryptData"))
              .build();
        }
      }
    }
    return getDecryptDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TSPIOTServiceStub newStub(io.grpc.Channel channel) {
    // The stub base class calls this factory to create the first stub. Later copies with other
    // options come from each stub's build method.
    io.grpc.stub.AbstractStub.StubFactory<TSPIOTServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TSPIOTServiceStub>() {
        @java.lang.Override
        public TSPIOTServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TSPIOTServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub hands the channel and default call options to the factory. Deadlines
    // and other options are added afterwards with the with* methods, each of which returns a new
    // stub.
    return TSPIOTServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TSPIOTServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory makes blocking stubs. Their unary calls hold the calling thread until the reply
    // or an error status arrives.
    io.grpc.stub.AbstractStub.StubFactory<TSPIOTServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TSPIOTServiceBlockingStub>() {
        @java.lang.Override
        public TSPIOTServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TSPIOTServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a stub with default call options. Set a deadline with withDeadlineAfter if a
    // blocking call must not wait without limit.
    return TSPIOTServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TSPIOTServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory makes future stubs. Only the six unary calls exist on that type, because a
    // future holds a single value.
    io.grpc.stub.AbstractStub.StubFactory<TSPIOTServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TSPIOTServiceFutureStub>() {
        @java.lang.Override
        public TSPIOTServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TSPIOTServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a stub bound to the given channel. The stub does not own the channel, so shutting
    // the channel down is up to the caller.
    return TSPIOTServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * gRPC-сервис для взаимодействия с ТС ОИТ
   * По результатам выполнения методов используются две группы ответов: стримы и ответы на запросы.
   * В ответе на запрос указывается результат обработки запроса
   * Стримы же информируют об изменении состояния ТС ОИТ (возникновение событий или изменение состояний).
   * </pre>
   */
  public interface AsyncService {

    /**
     * <pre>
     * Метод для получения всех подключенных ФР
     * </pre>
     */
    default void getConnectedEcrList(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.EcrList> responseObserver) {
      // By default the call is answered with status UNIMPLEMENTED through the observer. An
      // implementation overrides only the calls it serves; any it leaves out still compile but
      // fail for the client at run time.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetConnectedEcrListMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод для подключения к ФР.
     * </pre>
     */
    default void connect(Agent.EcrInfo request,
        io.grpc.stub.StreamObserver<Agent.Error> responseObserver) {
      // Without an override, a client's Connect call ends with an UNIMPLEMENTED error instead of
      // returning an Agent.Error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConnectMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод для получения информации о состоянии ФР
     * </pre>
     */
    default void getEcrInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.EcrInfo> responseObserver) {
      // Without an override, GetEcrInfo fails for the client with UNIMPLEMENTED and sends no
      // Agent.EcrInfo.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetEcrInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информирование об ошибке при подключении/работе ТС ОИТ
     * Возвращаются объекты типа Error
     * </pre>
     */
    default void subscribeToEcrErrors(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.Error> responseObserver) {
      // This server-streaming call also uses the unary unimplemented helper. That helper only
      // closes the observer with an error status, which works for any call type. An override keeps
      // responseObserver, calls onNext for each event and ends the stream with onCompleted or
      // onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToEcrErrorsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на изменение состояния с закрытой смены на открытую.
     * Формат ответа не важен.
     * </pre>
     */
    default void subscribeToShiftOpeningEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // An override signals each shift-opening event by passing an Empty to onNext. Until the
      // override ends the stream, the client's subscription stays open.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToShiftOpeningEventsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на изменение состояния с открытой смены  на закрытую.
     * Формат ответа не важен.
     * </pre>
     */
    default void subscribeToShiftClosingEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Same streaming contract as the shift-opening subscription, with Empty messages sent on
      // each closing event.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToShiftClosingEventsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод для ответа на запрос о действии vo ФН
     * </pre>
     */
    default void setImcPermission(Agent.ImcPermission request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // An override must call onNext with an Empty and then onCompleted, or else onError.
      // Otherwise the client's unary call never finishes.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetImcPermissionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информацию о запросе разрешения действия над ФН
     * </pre>
     */
    default void subscribeToImcPermissionRequests(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // An override streams one Empty per incoming permission request. The client answers each one
      // with SetImcPermission.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToImcPermissionRequestsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информацию об успешном или неуспешном выполнении над локальном ФН (P&F)
     * </pre>
     */
    default void subscribeToImcLocalMethodsEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.ImcData> responseObserver) {
      // An override streams Agent.ImcData messages and keeps the observer until it chooses to end
      // the stream.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToImcLocalMethodsEventsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информацию об успешном или неуспешном выполнении online-метода
     * </pre>
     */
    default void subscribeToImcOnlineMethodsEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.ImcData> responseObserver) {
      // Without an override, clients that subscribe are rejected at once with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToImcOnlineMethodsEventsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на онлайн-оповещения о приходе и удалении ЧД в данном ФР
     * </pre>
     */
    default void subscribeToReceiptData(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.ReceiptImcData> responseObserver) {
      // An override pushes Agent.ReceiptImcData messages to the subscriber through onNext.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToReceiptDataMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на онлайн-оповещение о регистрации/перерегистрации кассира.
     * </pre>
     */
    default void subscribeToCashierRegistrationEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.CashierInfo> responseObserver) {
      // An override pushes one Agent.CashierInfo per event for as long as the subscription lasts.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToCashierRegistrationEventsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на оповещения о регистрации объектов (системы ПАВП/ПОС)
     * </pre>
     */
    default void subscribeToIsmNoticeEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.IsmNoticeData> responseObserver) {
      // An override streams Agent.IsmNoticeData messages and ends the stream with onCompleted or
      // onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeToIsmNoticeEventsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод шифрования ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    default void encryptData(Agent.EncryptedData request,
        io.grpc.stub.StreamObserver<Agent.EncryptedData> responseObserver) {
      // An override replies once with an Agent.EncryptedData. Calling onNext twice on a unary call
      // is an error in gRPC.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEncryptDataMethod(), responseObserver);
    }

    /**
     * <pre>
     * Метод расшифровки ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    default void decryptData(Agent.EncryptedData request,
        io.grpc.stub.StreamObserver<Agent.EncryptedData> responseObserver) {
      // Without an override, DecryptData fails for the client with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDecryptDataMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service TSPIOTService.
   * <pre>
   * gRPC-сервис для взаимодействия с ТС ОИТ
   * По результатам выполнения методов используются две группы ответов: стримы и ответы на запросы.
   * В ответе на запрос указывается результат обработки запроса
   * Стримы же информируют об изменении состояния ТС ОИТ (возникновение событий или изменение состояний).
   * </pre>
   */
  public static abstract class TSPIOTServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change how the service is registered. Passing this object to the
     * static bindService routes each incoming call to the methods the subclass overrides.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The result can be passed to a server builder's addService. All fifteen calls are
      // registered, including those the subclass left at their unimplemented defaults.
      return TSPIOTServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service TSPIOTService.
   * <pre>
   * gRPC-сервис для взаимодействия с ТС ОИТ
   * По результатам выполнения методов используются две группы ответов: стримы и ответы на запросы.
   * В ответе на запрос указывается результат обработки запроса
   * Стримы же информируют об изменении состояния ТС ОИТ (возникновение событий или изменение состояний).
   * </pre>
   */
  public static final class TSPIOTServiceStub
      extends io.grpc.stub.AbstractAsyncStub<TSPIOTServiceStub> {
    /**
     * Private: instances come only from newStub or from build, so every stub carries both a
     * channel and call options.
     */
    private TSPIOTServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The with* methods of the stub base class call this to create a copy with changed call
     * options. The original stub stays unchanged.
     */
    @java.lang.Override
    protected TSPIOTServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TSPIOTServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Метод для получения всех подключенных ФР
     * </pre>
     */
    public void getConnectedEcrList(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.EcrList> responseObserver) {
      // Starts the call and returns at once. The observer later gets one onNext followed by
      // onCompleted, or a single onError carrying the status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetConnectedEcrListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод для подключения к ФР.
     * </pre>
     */
    public void connect(Agent.EcrInfo request,
        io.grpc.stub.StreamObserver<Agent.Error> responseObserver) {
      // Non-blocking Connect. The Agent.Error result arrives on the observer, usually on a
      // transport or executor thread.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getConnectMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking GetEcrInfo that sends an Empty request and delivers one Agent.EcrInfo to the
     * observer.
     */
    public void getEcrInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.EcrInfo> responseObserver) {
      // Each call asks the channel for a new ClientCall with this stub's options, so a deadline
      // set on the stub applies to this call only.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetEcrInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Opens the error subscription. The observer receives each pushed Agent.Error through onNext.
     */
    public void subscribeToEcrErrors(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.Error> responseObserver) {
      // asyncServerStreamingCall sends the single request and half-closes the call. The stream
      // stays open until the server completes it, fails it or the call is cancelled.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToEcrErrorsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Opens the shift-opening subscription. Each onNext carries an Empty that marks one event.
     */
    public void subscribeToShiftOpeningEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // The same non-blocking streaming helper as the other subscriptions. With a deadline on the
      // stub, a long-lived subscription ends with DEADLINE_EXCEEDED.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToShiftOpeningEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Opens the shift-closing subscription. The observer must be ready for many onNext calls
     * before the stream ends.
     */
    public void subscribeToShiftClosingEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Uses the descriptor for SubscribeToShiftClosingEvents. Its Empty-to-Empty types are the
      // same as the opening stream's, so only the descriptor chosen here tells them apart.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToShiftClosingEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод для ответа на запрос о действии vo ФН
     * </pre>
     */
    public void setImcPermission(Agent.ImcPermission request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // The server replies with a single Empty on success. Failures arrive through onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetImcPermissionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информацию о запросе разрешения действия над ФН
     * </pre>
     */
    public void subscribeToImcPermissionRequests(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Streams Empty events, and the client answers each with setImcPermission on this or another
      // stub.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToImcPermissionRequestsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информацию об успешном или неуспешном выполнении над локальном ФН (P&F)
     * </pre>
     */
    public void subscribeToImcLocalMethodsEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.ImcData> responseObserver) {
      // Streams Agent.ImcData. The observer runs on gRPC threads, so work done in it should not
      // block for long.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToImcLocalMethodsEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на информацию об успешном или неуспешном выполнении online-метода
     * </pre>
     */
    public void subscribeToImcOnlineMethodsEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.ImcData> responseObserver) {
      // Same types as the local-methods stream. The descriptor picked here decides which server
      // handler runs.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToImcOnlineMethodsEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на онлайн-оповещения о приходе и удалении ЧД в данном ФР
     * </pre>
     */
    public void subscribeToReceiptData(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.ReceiptImcData> responseObserver) {
      // Streams Agent.ReceiptImcData messages to the observer as the server sends them.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToReceiptDataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на онлайн-оповещение о регистрации/перерегистрации кассира.
     * </pre>
     */
    public void subscribeToCashierRegistrationEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.CashierInfo> responseObserver) {
      // Streams Agent.CashierInfo messages until the server or the client ends the call.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToCashierRegistrationEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод подписки на оповещения о регистрации объектов (системы ПАВП/ПОС)
     * </pre>
     */
    public void subscribeToIsmNoticeEvents(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<Agent.IsmNoticeData> responseObserver) {
      // Streams Agent.IsmNoticeData messages through onNext.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeToIsmNoticeEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод шифрования ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    public void encryptData(Agent.EncryptedData request,
        io.grpc.stub.StreamObserver<Agent.EncryptedData> responseObserver) {
      // Non-blocking unary call. The single Agent.EncryptedData reply arrives on the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEncryptDataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Метод расшифровки ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    public void decryptData(Agent.EncryptedData request,
        io.grpc.stub.StreamObserver<Agent.EncryptedData> responseObserver) {
      // Uses the DecryptData descriptor. The request type is the same as encryptData's, so a wrong
      // method choice would not show up at compile time.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDecryptDataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service TSPIOTService.
   * <pre>
   * gRPC-сервис для взаимодействия с ТС ОИТ
   * По результатам выполнения методов используются две группы ответов: стримы и ответы на запросы.
   * В ответе на запрос указывается результат обработки запроса
   * Стримы же информируют об изменении состояния ТС ОИТ (возникновение событий или изменение состояний).
   * </pre>
   */
  public static final class TSPIOTServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<TSPIOTServiceBlockingStub> {
    /**
     * Private: blocking stubs come only from newBlockingStub or build.
     */
    private TSPIOTServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The with* option methods call this to make configured copies.
     */
    @java.lang.Override
    protected TSPIOTServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TSPIOTServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Метод для получения всех подключенных ФР
     * </pre>
     */
    public Agent.EcrList getConnectedEcrList(com.google.protobuf.Empty request) {
      // blockingUnaryCall waits for the reply. A non-OK status is thrown as StatusRuntimeException
      // instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetConnectedEcrListMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод для подключения к ФР.
     * </pre>
     */
    public Agent.Error connect(Agent.EcrInfo request) {
      // Returns the Agent.Error message sent by the server. A transport or status failure is
      // thrown instead.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getConnectMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetEcrInfo with an empty request.
     */
    public Agent.EcrInfo getEcrInfo(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetEcrInfoMethod(), getCallOptions(), request);
    }

    /**
     * Returns an iterator over the pushed Agent.Error messages. hasNext and next block until the
     * next message arrives or the stream ends, and an error status is thrown from the iterator.
     */
    public java.util.Iterator<Agent.Error> subscribeToEcrErrors(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToEcrErrorsMethod(), getCallOptions(), request);
    }

    /**
     * Each element is an Empty that marks one shift-opening event. The thread reading the iterator
     * blocks between events.
     */
    public java.util.Iterator<com.google.protobuf.Empty> subscribeToShiftOpeningEvents(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToShiftOpeningEventsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking iteration over shift-closing events, with the same blocking behaviour as the
     * opening stream.
     */
    public java.util.Iterator<com.google.protobuf.Empty> subscribeToShiftClosingEvents(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToShiftClosingEventsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод для ответа на запрос о действии vo ФН
     * </pre>
     */
    public com.google.protobuf.Empty setImcPermission(Agent.ImcPermission request) {
      // Returns the Empty reply only after the server has processed the request.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetImcPermissionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод подписки на информацию о запросе разрешения действия над ФН
     * </pre>
     */
    public java.util.Iterator<com.google.protobuf.Empty> subscribeToImcPermissionRequests(
        com.google.protobuf.Empty request) {
      // Iterator over permission-request events. Each one is normally answered with a separate
      // setImcPermission call.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToImcPermissionRequestsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод подписки на информацию об успешном или неуспешном выполнении над локальном ФН (P&F)
     * </pre>
     */
    public java.util.Iterator<Agent.ImcData> subscribeToImcLocalMethodsEvents(
        com.google.protobuf.Empty request) {
      // Iterator over Agent.ImcData messages from the local-methods stream.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToImcLocalMethodsEventsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод подписки на информацию об успешном или неуспешном выполнении online-метода
     * </pre>
     */
    public java.util.Iterator<Agent.ImcData> subscribeToImcOnlineMethodsEvents(
        com.google.protobuf.Empty request) {
      // Iterator over Agent.ImcData messages from the online-methods stream.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToImcOnlineMethodsEventsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод подписки на онлайн-оповещения о приходе и удалении ЧД в данном ФР
     * </pre>
     */
    public java.util.Iterator<Agent.ReceiptImcData> subscribeToReceiptData(
        com.google.protobuf.Empty request) {
      // Iterator over Agent.ReceiptImcData messages.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToReceiptDataMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод подписки на онлайн-оповещение о регистрации/перерегистрации кассира.
     * </pre>
     */
    public java.util.Iterator<Agent.CashierInfo> subscribeToCashierRegistrationEvents(
        com.google.protobuf.Empty request) {
      // Iterator over Agent.CashierInfo messages.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToCashierRegistrationEventsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод подписки на оповещения о регистрации объектов (системы ПАВП/ПОС)
     * </pre>
     */
    public java.util.Iterator<Agent.IsmNoticeData> subscribeToIsmNoticeEvents(
        com.google.protobuf.Empty request) {
      // Iterator over Agent.IsmNoticeData messages.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeToIsmNoticeEventsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод шифрования ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    public Agent.EncryptedData encryptData(Agent.EncryptedData request) {
      // Blocks until the Agent.EncryptedData result arrives. Errors are thrown as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEncryptDataMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Метод расшифровки ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    public Agent.EncryptedData decryptData(Agent.EncryptedData request) {
      // Blocks until the DecryptData reply arrives. It uses the same message type as encryptData
      // in both directions.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDecryptDataMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service TSPIOTService.
   * <pre>
   * gRPC-сервис для взаимодействия с ТС ОИТ
   * По результатам выполнения методов используются две группы ответов: стримы и ответы на запросы.
   * В ответе на запрос указывается результат обработки запроса
   * Стримы же информируют об изменении состояния ТС ОИТ (возникновение событий или изменение состояний).
   * </pre>
   */
  public static final class TSPIOTServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<TSPIOTServiceFutureStub> {
    /**
     * Private: future stubs come only from newFutureStub or build.
     */
    private TSPIOTServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Creates copies with changed call options for the with* methods.
     */
    @java.lang.Override
    protected TSPIOTServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TSPIOTServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Метод для получения всех подключенных ФР
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Agent.EcrList> getConnectedEcrList(
        com.google.protobuf.Empty request) {
      // futureUnaryCall starts the call and returns a ListenableFuture. The future completes with
      // the reply, or fails with the status error, which get wraps in ExecutionException. The
      // streaming subscriptions need the async or blocking stub instead.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetConnectedEcrListMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Метод для подключения к ФР.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Agent.Error> connect(
        Agent.EcrInfo request) {
      // Future for Connect, completed with the Agent.Error message the server returns.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getConnectMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetEcrInfo. Cancelling the future also cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<Agent.EcrInfo> getEcrInfo(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetEcrInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Метод для ответа на запрос о действии vo ФН
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> setImcPermission(
        Agent.ImcPermission request) {
      // The future completes with an Empty once the server has processed the request.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetImcPermissionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Метод для шифрования ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Agent.EncryptedData> encryptData(
        Agent.EncryptedData request) {
      // Future for EncryptData, completed with the Agent.EncryptedData reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getEncryptDataMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Метод для расшифровки ключа с помощью ключа, записанного в ТС ОИТ.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Agent.EncryptedData> decryptData(
        Agent.EncryptedData request) {
      // Future for DecryptData, completed with the Agent.EncryptedData reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDecryptDataMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 14, one per call. They are used only to pick the switch case in
   * MethodHandlers.invoke. Each must be unique and must appear both in a case and in the matching
   * bindService entry.
   */
  private static final int METHODID_GET_CONNECTED_ECR_LIST = 0;
  /**
   * Used by bindService together with getConnectMethod.
   */
  private static final int METHODID_CONNECT = 1;
  /**
   * Used together with getGetEcrInfoMethod.
   */
  private static final int METHODID_GET_ECR_INFO = 2;
  /**
   * The first id of a server-streaming call. Ids 3 to 5 and 7 to 12 are streaming calls; ids 0 to
   * 2, 6, 13 and 14 are unary.
   */
  private static final int METHODID_SUBSCRIBE_TO_ECR_ERRORS = 3;
  private static final int METHODID_SUBSCRIBE_TO_SHIFT_OPENING_EVENTS = 4;
  private static final int METHODID_SUBSCRIBE_TO_SHIFT_CLOSING_EVENTS = 5;
  /**
   * The only unary call placed between the streaming ids.
   */
  private static final int METHODID_SET_IMC_PERMISSION = 6;
  private static final int METHODID_SUBSCRIBE_TO_IMC_PERMISSION_REQUESTS = 7;
  private static final int METHODID_SUBSCRIBE_TO_IMC_LOCAL_METHODS_EVENTS = 8;
  private static final int METHODID_SUBSCRIBE_TO_IMC_ONLINE_METHODS_EVENTS = 9;
  private static final int METHODID_SUBSCRIBE_TO_RECEIPT_DATA = 10;
  private static final int METHODID_SUBSCRIBE_TO_CASHIER_REGISTRATION_EVENTS = 11;
  private static final int METHODID_SUBSCRIBE_TO_ISM_NOTICE_EVENTS = 12;
  /**
   * Together with 14, these are the last two unary calls.
   */
  private static final int METHODID_ENCRYPT_DATA = 13;
  /**
   * The highest id. A new call would take 15 and need a case, a bindService entry and a
   * getServiceDescriptor entry.
   */
  private static final int METHODID_DECRYPT_DATA = 14;

  /**
   * One handler object per bound call. It implements all four server handler interfaces so the
   * same class can be passed to asyncUnaryCall or asyncServerStreamingCall, and it chooses the
   * target method from methodId.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives every dispatched call. The same object is shared by the
     * handlers of all fifteen calls.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects the switch case. It is fixed when bindService creates the handler.
     */
    private final int methodId;

    /**
     * Package-private: only bindService builds handlers, each with the id that matches the
     * descriptor it is registered with.
     */
    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls: gRPC passes in the decoded request and the
     * response observer. The casts are unchecked, but they hold as long as each id is bound with
     * the descriptor whose types match its case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case casts to the proto types of its call and forwards to the service method.
      // Breaking out without a return is fine, because the service method answers through the
      // observer.
      switch (methodId) {
        // Id 0: the request is Empty and the observer takes Agent.EcrList.
        case METHODID_GET_CONNECTED_ECR_LIST:
          serviceImpl.getConnectedEcrList((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.EcrList>) responseObserver);
          break;
        // Id 1: the request is Agent.EcrInfo and the observer takes Agent.Error.
        case METHODID_CONNECT:
          serviceImpl.connect((Agent.EcrInfo) request,
              (io.grpc.stub.StreamObserver<Agent.Error>) responseObserver);
          break;
        case METHODID_GET_ECR_INFO:
          serviceImpl.getEcrInfo((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.EcrInfo>) responseObserver);
          break;
        // Id 3, the first streaming case. The same invoke serves it, because server streaming also
        // starts from one request and an observer.
        case METHODID_SUBSCRIBE_TO_ECR_ERRORS:
          serviceImpl.subscribeToEcrErrors((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.Error>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_SHIFT_OPENING_EVENTS:
          serviceImpl.subscribeToShiftOpeningEvents((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_SHIFT_CLOSING_EVENTS:
          serviceImpl.subscribeToShiftClosingEvents((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Id 6: the request is Agent.ImcPermission and the reply is Empty.
        case METHODID_SET_IMC_PERMISSION:
          serviceImpl.setImcPermission((Agent.ImcPermission) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_IMC_PERMISSION_REQUESTS:
          serviceImpl.subscribeToImcPermissionRequests((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_IMC_LOCAL_METHODS_EVENTS:
          serviceImpl.subscribeToImcLocalMethodsEvents((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.ImcData>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_IMC_ONLINE_METHODS_EVENTS:
          serviceImpl.subscribeToImcOnlineMethodsEvents((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.ImcData>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_RECEIPT_DATA:
          serviceImpl.subscribeToReceiptData((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.ReceiptImcData>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_CASHIER_REGISTRATION_EVENTS:
          serviceImpl.subscribeToCashierRegistrationEvents((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.CashierInfo>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_TO_ISM_NOTICE_EVENTS:
          serviceImpl.subscribeToIsmNoticeEvents((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<Agent.IsmNoticeData>) responseObserver);
          break;
        // Id 13 and the next case share Agent.EncryptedData types, so only the id chooses
        // encryptData or decryptData.
        case METHODID_ENCRYPT_DATA:
          serviceImpl.encryptData((Agent.EncryptedData) request,
              (io.grpc.stub.StreamObserver<Agent.EncryptedData>) responseObserver);
          break;
        case METHODID_DECRYPT_DATA:
          serviceImpl.decryptData((Agent.EncryptedData) request,
              (io.grpc.stub.StreamObserver<Agent.EncryptedData>) responseObserver);
          break;
        // Any id without a case means the constants and bindService are out of step with each
        // other.
        default:
          // AssertionError brings the mismatch to light on the first call with that id, not
          // silently.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. No descriptor here has either
     * type, so the switch has no cases and always throws if this is reached.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // An empty switch with only a default, kept so that new streaming ids have a place to be
      // added.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers all fifteen calls. Each descriptor getter is paired with the helper that matches its
   * type (asyncUnaryCall or asyncServerStreamingCall) and with a MethodHandlers carrying its id.
   * Adding a call means updating its getter, id, case, this list and getServiceDescriptor
   * together.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // The builder starts from getServiceDescriptor. ServerServiceDefinition's build checks that
    // the added methods match that descriptor's method list, so one missing or extra entry fails
    // at bind time.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetConnectedEcrListMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.EcrList>(
                service, METHODID_GET_CONNECTED_ECR_LIST)))
        .addMethod(
          getConnectMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Agent.EcrInfo,
              Agent.Error>(
                service, METHODID_CONNECT)))
        .addMethod(
          getGetEcrInfoMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.EcrInfo>(
                service, METHODID_GET_ECR_INFO)))
        .addMethod(
          getSubscribeToEcrErrorsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.Error>(
                service, METHODID_SUBSCRIBE_TO_ECR_ERRORS)))
        .addMethod(
          getSubscribeToShiftOpeningEventsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_SUBSCRIBE_TO_SHIFT_OPENING_EVENTS)))
        .addMethod(
          getSubscribeToShiftClosingEventsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_SUBSCRIBE_TO_SHIFT_CLOSING_EVENTS)))
        .addMethod(
          getSetImcPermissionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Agent.ImcPermission,
              com.google.protobuf.Empty>(
                service, METHODID_SET_IMC_PERMISSION)))
        .addMethod(
          getSubscribeToImcPermissionRequestsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_SUBSCRIBE_TO_IMC_PERMISSION_REQUESTS)))
        .addMethod(
          getSubscribeToImcLocalMethodsEventsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.ImcData>(
                service, METHODID_SUBSCRIBE_TO_IMC_LOCAL_METHODS_EVENTS)))
        .addMethod(
          getSubscribeToImcOnlineMethodsEventsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.ImcData>(
                service, METHODID_SUBSCRIBE_TO_IMC_ONLINE_METHODS_EVENTS)))
        .addMethod(
          getSubscribeToReceiptDataMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.ReceiptImcData>(
                service, METHODID_SUBSCRIBE_TO_RECEIPT_DATA)))
        .addMethod(
          getSubscribeToCashierRegistrationEventsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.CashierInfo>(
                service, METHODID_SUBSCRIBE_TO_CASHIER_REGISTRATION_EVENTS)))
        .addMethod(
          getSubscribeToIsmNoticeEventsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              Agent.IsmNoticeData>(
                service, METHODID_SUBSCRIBE_TO_ISM_NOTICE_EVENTS)))
        .addMethod(
          getEncryptDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Agent.EncryptedData,
              Agent.EncryptedData>(
                service, METHODID_ENCRYPT_DATA)))
        .addMethod(
          getDecryptDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Agent.EncryptedData,
              Agent.EncryptedData>(
                service, METHODID_DECRYPT_DATA)))
        .build();
  }

  /**
   * Supplies protobuf schema objects to gRPC reflection-style tools. The file and service are
   * resolved lazily on each request, not stored.
   */
  private static abstract class TSPIOTServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    /**
     * Package-private no-argument constructor for the two nested subclasses.
     */
    TSPIOTServiceBaseDescriptorSupplier() {}

    /**
     * Returns the file descriptor that holds the service and its message types.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Delegates to Agent, whose getDescriptor returns the FileDescriptor that the service's
      // messages come from.
      return Agent.getDescriptor();
    }

    /**
     * Finds the service inside the file by its simple name. The package part of SERVICE_NAME is
     * not part of this lookup.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if the file has no service named "TSPIOTService". Callers
      // of getMethodDescriptor would then fail with a NullPointerException.
      return getFileDescriptor().findServiceByName("TSPIOTService");
    }
  }

  /**
   * Supplier attached to the whole service in getServiceDescriptor. It adds nothing to the base
   * class, which already answers file and service lookups.
   */
  private static final class TSPIOTServiceFileDescriptorSupplier
      extends TSPIOTServiceBaseDescriptorSupplier {
    /**
     * Constructed once, when the service descriptor is first built.
     */
    TSPIOTServiceFileDescriptorSupplier() {}
  }

  /**
   * Supplier attached to each method descriptor. It also answers method lookups by the proto
   * method name it holds.
   */
  private static final class TSPIOTServiceMethodDescriptorSupplier
      extends TSPIOTServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Simple proto method name, for example "EncryptData", without the service prefix.
     */
    private final String methodName;

    /**
     * Each descriptor getter passes the same string it uses in generateFullMethodName.
     */
    TSPIOTServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves the proto method on each call through the service lookup. Nothing is cached here.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Returns null if the name is not in the service. Keeping the name strings identical to the
      // proto avoids that.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the whole-service descriptor. It is filled by getServiceDescriptor and used by
   * bindService.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, in the same double-checked way as the method getters, and
   * then returns the cached object.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into a local, so the null test and the return use the same value.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Fast path: after the first build, no lock is taken.
    if (result == null) {
      // Same class lock as the method getters. Because the lock is reentrant, the getters called
      // below do not block on it.
      synchronized (TSPIOTServiceGrpc.class) {
        // Re-read under the lock, in case another thread finished the build first.
        result = serviceDescriptor;
        // Still null, so this thread builds the descriptor. Without this check, two threads could
        // publish different descriptor objects.
        if (result == null) {
          // Adds all fifteen method descriptors in id order. ServiceDescriptor checks that each
          // method's full name starts with SERVICE_NAME and that no name appears twice, and it
          // throws IllegalArgumentException otherwise. The volatile write publishes the finished
          // object.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new TSPIOTServiceFileDescriptorSupplier())
              .addMethod(getGetConnectedEcrListMethod())
              .addMethod(getConnectMethod())
              .addMethod(getGetEcrInfoMethod())
              .addMethod(getSubscribeToEcrErrorsMethod())
              .addMethod(getSubscribeToShiftOpeningEventsMethod())
              .addMethod(getSubscribeToShiftClosingEventsMethod())
              .addMethod(getSetImcPermissionMethod())
              .addMethod(getSubscribeToImcPermissionRequestsMethod())
              .addMethod(getSubscribeToImcLocalMethodsEventsMethod())
              .addMethod(getSubscribeToImcOnlineMethodsEventsMethod())
              .addMethod(getSubscribeToReceiptDataMethod())
              .addMethod(getSubscribeToCashierRegistrationEventsMethod())
              .addMethod(getSubscribeToIsmNoticeEventsMethod())
              .addMethod(getEncryptDataMethod())
              .addMethod(getDecryptDataMethod())
              .build();
        }
      }
    }
    // Returns the shared descriptor. bindService uses it as the base of the server definition.
    return result;
  }
}
