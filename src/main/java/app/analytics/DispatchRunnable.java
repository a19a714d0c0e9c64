/*
 * A single Runnable carries a task number, a target and an argument, and run() switches on the
 * number to do one of many unrelated jobs. These jobs include answering a session id request,
 * storing DMA consent, enabling measurement, sending the current screen or handling a disconnect
 * from the remote service, queuing work and starting up the upload manager, completing
 * continuation tasks and listener callbacks, running a Callable, and handling the result of a
 * trigger URI registration with retry. Any number without its own case falls through to a loop
 * that drains tasks from a LimitedDispatcher. Each case casts target and argument to the types it
 * expects, so a pair that does not match the task number throws ClassCastException. Only the
 * default branch changes argument after construction, replacing it with the next queued Runnable.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.kn1;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import analytics.SessionComponent;
import callbacks.TriggerCallback;
import checks.Checks;
import clock.DefaultClock;
import concurrent.FutureUtils;
import coroutines.EmptyContext;
import dispatch.LimitedDispatcher;
import executors.DirectExecutor;
import tasks.ContinuationListener;
import tasks.ListenerEntry;
import tasks.OnCanceledListener;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.SuccessContinuation;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import text.ToStringHelper;

public final class DispatchRunnable implements Runnable {
    /**
     * Cases 0 to 14 each have their own branch in run(), and any other value runs the
     * dispatcher-draining default branch.
     */
    public final int taskId;
    /**
     * This field is not final because the default branch overwrites it with each task it takes
     * from the dispatcher.
     */
    public Object argument;
    public final Object target;

    /**
     * This constructor always selects case 5, which queues the runnable on the manager.
     */
    public DispatchRunnable(MeasurementManager measurementManager, Runnable runnable) {
        this.taskId = 5;
        this.argument = measurementManager;
        this.target = runnable;
    }

    /**
     * Both general constructors set the same three fields but take their parameters in a different
     * order, so callers must match the order of the overload they call.
     */
    public DispatchRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.argument = argument;
        this.target = target;
    }

    public DispatchRunnable(Object argument, Object target, int taskId) {
        this.taskId = taskId;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                {
                    AppMeasurementImpl appMeasurement = (AppMeasurementImpl) this.target;
                    SessionComponent sessionComponent = appMeasurement.getSessionComponent();
                    Long sessionId;
                    // Consent is checked before anything else, and when analytics storage is not
                    // allowed the callback receives null even if a session id is stored.
                    if (!sessionComponent.getPreferences().getConsentState().isAnalyticsStorageAllowed()) {
                        sessionComponent.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PersistedConfig preferences = sessionComponent.getPreferences();
                        ((DefaultClock) sessionComponent.getClock()).getClass();
                        // A stored id is returned only if the session has not timed out as of the
                        // current wall-clock time and the id is non-zero, because zero is treated
                        // as having no session.
                        if (!preferences.hasSessionTimedOut(System.currentTimeMillis()) && sessionComponent.getPreferences().sessionId.a() != 0L) {
                            sessionId = sessionComponent.getPreferences().sessionId.a();
                        } else {
                            sessionId = null;
                        }
                    }
                    // A found id is delivered through utils.sendLong; otherwise l0(null) is called
                    // directly on the callback.
                    if (sessionId != null) {
                        MeasurementUtils utils = ((MeasurementContext) appMeasurement.context).utils;
                        MeasurementContext.checkComponent(utils);
                        utils.sendLong((com.google.android.gms.internal.measurement.v0_2) this.argument, sessionId);
                    } else {
                        try {
                            ((com.google.android.gms.internal.measurement.v0_2) this.argument).l0(null);
                        } catch (RemoteException e) {
                            // A RemoteException from the null reply is logged and swallowed, so
                            // the runnable always returns normally.
                            Logger logger = ((MeasurementContext) appMeasurement.context).logger;
                            MeasurementContext.checkLogger(logger);
                            logger.error.log(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            case 1:
                {
                    AppMeasurementImpl appMeasurement = (AppMeasurementImpl) this.target;
                    PersistedConfig preferences = appMeasurement.getPreferences();
                    ConsentSettings proposed = (ConsentSettings) this.argument;
                    // The worker-thread check runs before the stored DMA settings are read.
                    preferences.checkOnWorkerThread();
                    ConsentSettings stored = preferences.getDmaConsentSettings();
                    boolean applied;
                    // The proposed settings replace the stored ones only when ConsentPrecedence
                    // allows the proposed source to override the stored source, and a
                    // lower-precedence proposal is logged at info level and dropped.
                    if (ConsentPrecedence.canOverride(proposed.source, stored.source)) {
                        SharedPreferences.Editor editor = preferences.getSharedPreferences().edit();
                        editor.putString("dma_consent_settings", proposed.serialized);
                        // SharedPreferences.apply writes the change asynchronously, so applied is
                        // set to true before the disk write has finished.
                        editor.apply();
                        applied = true;
                    } else {
                        applied = false;
                    }
                    if (applied) {
                        Logger logger = appMeasurement.getLogger();
                        ConsentSettings settings = (ConsentSettings) this.argument;
                        logger.verbose.log(settings, "Setting DMA consent(FE)");
                        // After storing, the new consent is pushed as a ServiceTask when the
                        // remote service is available; otherwise the client starts connecting with
                        // connect(false).
                        boolean remoteAvailable = appMeasurement.getServiceClient().isRemoteServiceAvailable();
                        ServiceClient client = appMeasurement.getServiceClient();
                        if (remoteAvailable) {
                            client.checkOnWorkerThread();
                            client.checkInitialized();
                            client.enqueue(new ServiceTask(client, 0));
                        } else {
                            client.connect(false);
                        }
                    } else {
                        Logger logger = appMeasurement.getLogger();
                        Integer source = ((ConsentSettings) this.argument).source;
                        logger.info.log(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            case 2:
                ((AppMeasurementImpl) this.target).setMeasurementEnabled((Boolean) this.argument, true);
                return;
            case 3:
                {
                    ServiceClient client = (ServiceClient) this.target;
                    MeasurementServiceInterface service = client.service;
                    // Without a bound service this only logs an error, and the screen update is
                    // not queued for later.
                    if (service == null) {
                        client.getLogger().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            ScreenInfo screen = (ScreenInfo) this.argument;
                            long screenId;
                            String packageName;
                            String screenName;
                            String screenClass;
                            // With a null screen the call still goes out, with id 0 and null name
                            // and class, so the service receives a screen record carrying only the
                            // package name.
                            if (screen == null) {
                                packageName = client.getContext().getPackageName();
                                screenId = 0L;
                                screenName = null;
                                screenClass = null;
                            } else {
                                screenId = screen.id;
                                screenName = screen.name;
                                screenClass = screen.className;
                                packageName = client.getContext().getPackageName();
                            }
                            service.setCurrentScreen(screenId, screenName, screenClass, packageName);
                            // Success is reported to the client only after setCurrentScreen
                            // returns without throwing.
                            client.onServiceCallSucceeded();
                        } catch (RemoteException e) {
                            client.getLogger().error.log(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 4:
                {
                    ServiceClient client = ((ServiceConnectionHolder) this.target).client;
                    ComponentName componentName = (ComponentName) this.argument;
                    client.checkOnWorkerThread();
                    // This runs only while a service is recorded, so a repeat disconnect after the
                    // first one does nothing; the reference is cleared before reconnecting so that
                    // connectIfNeeded sees no service.
                    if (client.service != null) {
                        client.service = null;
                        client.getLogger().verbose.log(componentName, "Disconnected from device MeasurementService");
                        client.checkOnWorkerThread();
                        client.connectIfNeeded();
                    }
                    return;
                }
            case 5:
                {
                    ((MeasurementManager) this.argument).ensureInitialized();
                    MeasurementManager manager = (MeasurementManager) this.argument;
                    Runnable task = (Runnable) this.target;
                    manager.getScheduler().checkOnWorkerThread();
                    // The pending list is created on first use, and the task is added and the
                    // queue processed only after ensureInitialized and the worker-thread check.
                    if (manager.pendingTasks == null) {
                        manager.pendingTasks = new ArrayList<>();
                    }
                    manager.pendingTasks.add(task);
                    ((MeasurementManager) this.argument).processPendingTasks();
                    return;
                }
            case 6:
                {
                    // The manager's components are built in a fixed order, and each one is
                    // initialized before it is stored on the manager: network checker, database,
                    // config source, upload state store, event batcher, session handler, upload
                    // policy, then upload controller.
                    MeasurementManager manager = (MeasurementManager) this.target;
                    manager.getScheduler().checkOnWorkerThread();
                    manager.networkChecker = new NetworkChecker(manager);
                    MeasurementDatabase database = new MeasurementDatabase(manager);
                    database.initialize();
                    manager.database = database;
                    ConfigHolder configHolder = manager.getConfigHolder();
                    ConfigSource configSource = manager.configSource;
                    Checks.checkNotNull(configSource);
                    configHolder.configSource = configSource;
                    UploadStateStore uploadStateStore = new UploadStateStore(manager);
                    uploadStateStore.initialize();
                    manager.uploadStateStore = uploadStateStore;
                    EventBatcher eventBatcher = new EventBatcher(manager);
                    eventBatcher.initialize();
                    manager.eventBatcher = eventBatcher;
                    SessionHandler sessionHandler = new SessionHandler(manager);
                    sessionHandler.initialize();
                    manager.sessionHandler = sessionHandler;
                    UploadPolicy uploadPolicy = new UploadPolicy(manager);
                    uploadPolicy.initialize();
                    manager.uploadPolicy = uploadPolicy;
                    manager.uploadController = new UploadController(manager);
                    // A count mismatch is only logged, and initialized is still set to true
                    // afterwards.
                    if (manager.initializedComponents != manager.expectedComponents) {
                        Logger logger = manager.getLogger();
                        Integer initialized = manager.initializedComponents;
                        Integer expected = manager.expectedComponents;
                        logger.error.log(initialized, expected, "Not all upload components initialized");
                    }
                    manager.initialized = true;
                    manager.getScheduler().checkOnWorkerThread();
                    MeasurementDatabase storage = manager.database;
                    MeasurementManager.checkComponent(storage);
                    storage.cleanUp();
                    storage = manager.database;
                    MeasurementManager.checkComponent(storage);
                    storage.checkOnWorkerThread();
                    storage.checkInitialized();
                    // Stale trigger URIs are removed only when the database exists and the
                    // configured age is non-zero. The age is compared with abs(), so timestamps
                    // too far in the future are deleted as well. For example, with an age of
                    // 86400000 and now at 1000000000, a row stamped 900000000 differs by 100000000
                    // and is deleted.
                    if (storage.databaseExists()) {
                        ConfigFlag maxAge = ConfigFlags.staleTriggerUriAge;
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase sqliteDatabase = storage.getDatabase();
                            ((DefaultClock) storage.getClock()).getClass();
                            int deleted = sqliteDatabase.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()),
                                    String.valueOf(maxAge.get(null))});
                            if (deleted > 0) {
                                Logger logger = storage.getLogger();
                                Integer rowsDeleted = deleted;
                                logger.verbose.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // The first run time is written only while it is still zero, so it is set once
                    // and never overwritten later.
                    if (manager.uploadStateStore.firstRunTime.a() == 0L) {
                        kn1 firstRunTime = manager.uploadStateStore.firstRunTime;
                        ((DefaultClock) manager.getClock()).getClass();
                        firstRunTime.c(System.currentTimeMillis());
                    }
                    // Uploading starts only after all components exist, the database cleanup has
                    // run and the first run time is set.
                    manager.startUpload();
                    return;
                }
            case 7:
                {
                    ContinuationListener listener = (ContinuationListener) this.target;
                    // When the source task was canceled, the dependent task is canceled without
                    // running the continuation.
                    if (((TaskImpl) this.argument).canceled) {
                        listener.task.setCanceled();
                    } else {
                        Object result;
                        computed: {
                            Exception failure;
                            try {
                                result = listener.continuation.then((TaskImpl) this.argument);
                                break computed;
                            } catch (TaskExecutionException executionException) {
                                failure = executionException;
                                // A TaskExecutionException is unwrapped to its cause when that
                                // cause is an Exception, so the dependent task fails with the
                                // original error instead of the wrapper.
                                if (failure.getCause() instanceof Exception) {
                                    failure = (Exception) failure.getCause();
                                }
                            } catch (Exception other) {
                                failure = other;
                            }
                            listener.task.setException(failure);
                            return;
                        }
                        // This is reached only through break computed, that is, when the
                        // continuation returned without throwing.
                        listener.task.setResult(result);
                    }
                    return;
                }
            case 8:
                {
                    ContinuationListener listener = (ContinuationListener) this.target;
                    TaskImpl next;
                    computed: {
                        Exception failure;
                        try {
                            // Here the continuation returns a task, and the dependent task
                            // completes with whatever outcome that returned task reaches.
                            next = (TaskImpl) listener.continuation.then((TaskImpl) this.argument);
                            break computed;
                        } catch (TaskExecutionException executionException) {
                            failure = executionException;
                            if (failure.getCause() instanceof Exception) {
                                failure = (Exception) failure.getCause();
                            }
                        } catch (Exception other) {
                            failure = other;
                        }
                        listener.task.setException(failure);
                        return;
                    }
                    // A continuation that returns null fails the dependent task with a
                    // NullPointerException.
                    if (next == null) {
                        listener.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        // The listener is attached to the returned task for success, failure and
                        // cancellation on the direct executor. The cancel entry is added straight
                        // to listenerQueue rather than through an add method, and flushListeners
                        // is then called explicitly.
                        DirectExecutor executor = TaskExecutors.direct;
                        next.addOnSuccessListener(executor, listener);
                        next.addOnFailureListener(executor, listener);
                        ListenerEntry entry = new ListenerEntry(executor, (OnCanceledListener) listener);
                        next.listenerQueue.add(entry);
                        next.flushListeners();
                    }
                    return;
                }
            case 9:
                // Cases 9 to 11 read the listener while holding the entry's delegate lock, and a
                // null listener is skipped without error.
                synchronized (((ListenerEntry) this.target).delegate) {
                    Object listener = ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        ((OnCompleteListener) listener).onComplete((TaskImpl) this.argument);
                    }
                    return;
                }
            case 10:
                synchronized (((ListenerEntry) this.target).delegate) {
                    Object listener = ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        OnFailureListener failureListener = (OnFailureListener) listener;
                        Exception exception = ((TaskImpl) this.argument).getException();
                        // A failure callback needs a non-null exception on the completed task.
                        Checks.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                    return;
                }
            case 11:
                synchronized (((ListenerEntry) this.target).delegate) {
                    Object listener = ((ListenerEntry) this.target).listener;
                    if (listener != null) {
                        ((OnSuccessListener) listener).onSuccess(((TaskImpl) this.argument).getResult());
                    }
                    return;
                }
            case 12:
                {
                    ListenerEntry entry = (ListenerEntry) this.target;
                    TaskImpl next;
                    try {
                        // The success continuation gets the completed task's result. A
                        // CancellationException cancels the entry, and other exceptions fail it,
                        // with TaskExecutionException unwrapped first when its cause is an
                        // Exception.
                        next = ((SuccessContinuation) entry.delegate).then(((TaskImpl) this.argument).getResult());
                    } catch (TaskExecutionException executionException) {
                        Exception failure = executionException;
                        if (failure.getCause() instanceof Exception) {
                            failure = (Exception) failure.getCause();
                        }
                        entry.onFailure(failure);
                        return;
                    } catch (CancellationException cancelled) {
                        entry.onCanceled();
                        return;
                    } catch (Exception other) {
                        entry.onFailure(other);
                        return;
                    }
                    // A non-null task is chained the same way as in case 8, while a null task
                    // fails the entry.
                    if (next != null) {
                        DirectExecutor executor = TaskExecutors.direct;
                        next.addOnSuccessListener(executor, entry);
                        next.addOnFailureListener(executor, entry);
                        ListenerEntry cancelEntry = new ListenerEntry(executor, (OnCanceledListener) entry);
                        next.listenerQueue.add(cancelEntry);
                        next.flushListeners();
                        return;
                    }
                    entry.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
            case 13:
                // The Callable's return value completes the argument task. A Throwable that is not
                // an Exception, such as an Error, is wrapped in a RuntimeException so that
                // setException always receives an Exception.
                try {
                    ((TaskImpl) this.argument).setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    ((TaskImpl) this.argument).setException(e);
                } catch (Throwable e) {
                    ((TaskImpl) this.argument).setException(new RuntimeException(e));
                }
                return;
            case 14:
                {
                    // The outcome of the trigger registration future is read here. An
                    // ExecutionException is unwrapped to its cause, while a RuntimeException or
                    // Error is kept as the cause itself.
                    TriggerCallback callback = (TriggerCallback) this.target;
                    completed: {
                        Throwable cause;
                        try {
                            FutureUtils.getDone((Future) this.argument);
                            break completed;
                        } catch (ExecutionException e) {
                            cause = e.getCause();
                        } catch (RuntimeException e) {
                            cause = e;
                        } catch (Error e) {
                            cause = e;
                        }
                        ((AppMeasurementImpl) callback.owner).checkOnWorkerThread();
                        AppMeasurementImpl appMeasurement = (AppMeasurementImpl) callback.owner;
                        // registeringTrigger is cleared on both the failure path and the success
                        // path, which lets processTriggerQueue start the next registration.
                        appMeasurement.registeringTrigger = false;
                        // With the retry flag off, a failure moves on to the next queued trigger
                        // and logs an error, and the failed trigger is not queued again.
                        if (!appMeasurement.getConfig().isEnabled(null, ConfigFlags.triggerRetry)) {
                            appMeasurement.processTriggerQueue();
                            appMeasurement.getLogger().error.log(cause, "registerTriggerAsync failed with throwable");
                            return;
                        }
                        // With retry on, the failed trigger goes back into the queue before any
                        // delay is decided.
                        appMeasurement.getTriggerQueue().add((TriggerUriRecord) callback.trigger);
                        // The retry delay doubles after each failure and starts over once it passes 64 seconds.
                        if (appMeasurement.retryDelaySeconds > 64) {
                            // Starting from 1, failures schedule retries after 1, 2, 4, 8, 16, 32
                            // and 64 seconds, after which the delay becomes 128. The next failure
                            // then resets the delay to 1, schedules nothing and only logs a
                            // warning.
                            appMeasurement.retryDelaySeconds = 1;
                            Logger logger = appMeasurement.getLogger();
                            SafeLogArg appId = Logger.safe(appMeasurement.getAppInfo().getAppId());
                            SafeLogArg throwable = Logger.safe(cause.toString());
                            logger.warning.log(appId, throwable, "registerTriggerAsync failed. May try later. App ID, throwable");
                            return;
                        }
                        Logger logger = appMeasurement.getLogger();
                        SafeLogArg appId = Logger.safe(appMeasurement.getAppInfo().getAppId());
                        SafeLogArg delay = Logger.safe(String.valueOf(appMeasurement.retryDelaySeconds));
                        SafeLogArg throwable = Logger.safe(cause.toString());
                        logger.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, throwable);
                        int delaySeconds = appMeasurement.retryDelaySeconds;
                        // The retry task is created once, on the first failure that needs it, and
                        // reused after that.
                        if (appMeasurement.retryTask == null) {
                            appMeasurement.retryTask = new DelayedTask(appMeasurement, (MeasurementContext) appMeasurement.context, 1);
                        }
                        // The delay in seconds is turned into milliseconds here, so a delay of 8
                        // schedules the retry after 8000 ms.
                        appMeasurement.retryTask.schedule(delaySeconds * 1000);
                        appMeasurement.retryDelaySeconds <<= 1;
                        return;
                    }
                    ((AppMeasurementImpl) callback.owner).checkOnWorkerThread();
                    AppMeasurementImpl appMeasurement = (AppMeasurementImpl) callback.owner;
                    if (appMeasurement.getConfig().isEnabled(null, ConfigFlags.triggerRetry)) {
                        SparseArray timestamps = appMeasurement.getPreferences().getTriggerUriTimestamps();
                        TriggerUriRecord trigger = (TriggerUriRecord) callback.trigger;
                        // On success the trigger's timestamp is stored under its source in the
                        // persisted SparseArray, replacing any earlier entry for the same source,
                        // and the retry delay goes back to 1.
                        timestamps.put(trigger.source, trigger.timestamp);
                        appMeasurement.getPreferences().setTriggerUriTimestamps(timestamps);
                        appMeasurement.registeringTrigger = false;
                        appMeasurement.retryDelaySeconds = 1;
                        Logger logger = appMeasurement.getLogger();
                        String uri = ((TriggerUriRecord) callback.trigger).uri;
                        logger.debug.log(uri, "Successfully registered trigger URI");
                        appMeasurement.processTriggerQueue();
                    } else {
                        appMeasurement.registeringTrigger = false;
                        appMeasurement.processTriggerQueue();
                        Logger logger = appMeasurement.getLogger();
                        String uri = ((TriggerUriRecord) callback.trigger).uri;
                        logger.debug.log(uri, "registerTriggerAsync ran. uri");
                    }
                    return;
                }
            default:
                {
                    int iterations = 0;
                    LimitedDispatcher limitedDispatcher;
                    // Runs queued tasks; after 16 of them the worker is handed back if the dispatcher asks for it.
                    do {
                        try {
                            ((Runnable) this.argument).run();
                        } catch (Throwable e) {
                            // A throwing task is passed to handleUncaught and does not stop the
                            // loop from taking the next task.
                            Checks.handleUncaught(EmptyContext.INSTANCE, e);
                        }
                        limitedDispatcher = (LimitedDispatcher) this.target;
                        Runnable next = limitedDispatcher.obtainTask();
                        if (next == null) {
                            return;
                        }
                        // The next task is stored in this same object, so if the loop stops early,
                        // the re-dispatched runnable resumes with that task.
                        this.argument = next;
                    } while (++iterations < 16 || !limitedDispatcher.dispatcher.isDispatchNeeded());
                    // This is reached once 16 or more tasks have run and the dispatcher reports
                    // that a dispatch is needed. The runnable is then handed back to the
                    // dispatcher instead of continuing on the current thread.
                    limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Only case 14 gets a custom string, which names the trigger callback; every other case
        // uses Object's default toString.
        if (this.taskId != 14) {
            return super.toString();
        }
        ToStringHelper helper = new ToStringHelper(DispatchRunnable.class.getSimpleName(), 0);
        TriggerCallback callback = (TriggerCallback) this.target;
        androidx.activity.result.c_2 valueHolder = new androidx.activity.result.c_2();
        ((androidx.activity.result.c_2) helper.tail).z = valueHolder;
        // The new value holder is linked after the helper's current tail and becomes the new tail,
        // carrying the callback as the value that gets printed.
        helper.tail = valueHolder;
        valueHolder.y_3 = callback;
        return helper.toString();
    }
}
