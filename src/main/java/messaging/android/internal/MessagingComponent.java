/*
 * Assembles the messaging object graph on Dagger's runtime provider classes. factory() hands out a
 * factory whose create null-checks all thirteen caller inputs and passes them, with fresh module
 * objects, to MessagingComponentImpl. That root keeps one memoized instance per graph of the HTTP
 * client, Retrofit, ConversationKitBridge, analytics tracker, storage and GuideKit, and builds the
 * remaining bindings anew on each request. Each screen gets a child injector from a small factory
 * that captures the root plus its own activity, saved-state owner and optional Bundle; the child's
 * inject then sets fields on the fragment or activity. Children reach root state through static
 * getters and package-visible provider fields, so the root's initialize has to finish first, and
 * its constructor ensures that.
 */
package messaging.android.internal;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsClient;

import bridge.ChatBridge;
import bridge.CoreEventDispatcher;
import bridge.EventMapper;
import bridge.MessagingCoordinator;

import chat.repository.ChatRepository;

import config.ChannelConfig;

import app.conversation.repository.ConversationScreenRepository;
import app.conversation.repository.ConversationViewModelFactory;
import app.conversation.repository.ImageViewerActivityMembersInjector;
import conversation.ImageViewerViewModelFactory;
import app.conversation.repository.MessageCellMapper;
import conversation.MessagingFragmentInjector;
import app.conversation.repository.ResourceStringProvider;
import app.conversation.repository.TimestampFormatter;

import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge;
import conversationkit.ConversationKitBridge_Factory;

import conversations.ConversationsListEntryMapper;
import conversations.ConversationsListEntryMapper_Factory;
import app.providers2.ConversationsListRepository;
import conversations.ConversationsListRepository_Factory;
import conversations.DateFormatter;
import conversations.DateFormatter_Factory;

import conversationscreen.ConversationScreenComponent;
import messaging.ui.di.ConversationScreenModule;
import conversationscreen.ConversationScreenModule_AttachmentInfoReaderFactory;
import conversationscreen.ConversationScreenModule_ImageViewerViewModelFactoryFactory;
import conversationscreen.ConversationScreenModule_ViewModelFactoryFactory;
import conversationscreen.ImageViewerComponent;
import messaging.ui.di.MessageLogModule;
import conversationscreen.MessageLogModule_MessageCellMapperFactory;
import conversationscreen.MessageLogModule_ResourceStringProviderFactory;
import conversationscreen.MessageLogModule_TimestampFormatterFactory;

import app.conversations2.ConversationListFragmentInjector;
import conversationslist.ConversationsListViewModelFactory;

import kotlinx.coroutines.CoroutineScope;
import coroutines.ExecutionContext;

import app.chat.events.ChatEvent;

import extension.ConversationExtensionComponent;
import extension.ConversationExtensionModule;
import extension.ConversationExtensionModule_ViewModelFactoryFactory;

import extensionview.ConversationExtensionFragmentInjector;
import extensionview.ConversationExtensionViewModelFactory;

import guide.GuideKit;

import brisator.BrisaTorViewerComponent;
import brisator.BrisaTorViewerModule;
import brisator.BrisaTorViewerModule_ViewModelFactoryFactory;
import brisator.GuideModule;
import brisator.GuideModule_GuideKitFactory;

import guideviewer.BrisaTorViewerFragmentInjector;
import guideviewer.BrisaTorViewerViewModelFactory;


import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import messaging.conversationslist.ConversationListComponent;
import listscreen.ConversationListModule;
import listscreen.ConversationListModule_ViewModelFactoryFactory;
import listscreen.ConversationListStorageModule;
import listscreen.ConversationListStorageModule_SerializerFactory;
import listscreen.ConversationListStorageModule_StorageFactory;

import liststorage.ConversationsListCache_Factory;
import ajOuW3UT0vskee26kniEq5deoQ.ConversationsListLocalStorage;
import ajOuW3UT0vskee26kniEq5deoQ.ConversationsListLocalStorageSerializer;
import liststorage.ConversationsListLocalStorageSerializer_Factory;
import liststorage.ConversationsListLocalStorage_Factory;
import liststorage.ConversationsListStorage;

import messagingactivity.MessagingActivityMembersInjector;
import app.conversations2.MessagingViewModelFactory;

import ObmeZa.FragmentHost;
import ObmeZa.FragmentManagerResolver;

import network.HeaderInterceptor;
import network.HeaderInterceptor_Factory;
import app.network2.NetworkModule;
import network.NetworkModule_ConverterFactoryFactory;
import network.NetworkModule_OkHttpClientFactory;
import network.NetworkModule_RetrofitFactory;

import okhttp3.OkHttpClient;

import persistence.Storage;
import persistence.StorageSerializer;

import retrofit2.Converter;
import retrofit2.Retrofit;

import resources.SavedStateOwner;

import messaging.notification.config.MessagingSettings;
import settings.UserColors;

import messaging.persistence.MessagingStorage;
import storage.MessagingStorageSerializer;
import storage.MessagingStorageSerializer_Factory;

import analytics.MessagingAnalyticsTracker;
import tracking.MessagingAnalyticsTracker_Factory;

import app.attachments.AttachmentInfoReader;
import ui.ConversationScreenStateHolder;
import ui.MessageTimeFormatter;
import ui.MessageTimeFormatter_Factory;
import app.attachments.MessagingScreenResolver;

import app.network.conversation.NormeTroServiceModule;
import validation.ValidationModule;

import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_DefaultDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_MainDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory;
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory;
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper;
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment;
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.BrisaTorViewerBottomSheetFragment;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;
import zendesk.messaging.android.internal.messagingscreen.FragmentNavigator;
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenRepository;
import zendesk.messaging.android.internal.validation.ConversationFieldService;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes only the static entry point; every other type is a private nested class reached through
 * the MessagingGraph interface and the child-component factories it returns.
 */
public final class MessagingComponent {
    /**
     * Returns a new stateless factory on every call. Each create on it builds an independent
     * graph, so memoized objects are shared inside one returned MessagingGraph but never between
     * two graphs.
     */
    public static MessagingGraph.Factory factory() {
        return new MessagingComponentFactory();
    }

    /**
     * Entry factory: checks the inputs, then constructs the root with one new instance of each
     * module.
     */
    private static final class MessagingComponentFactory implements MessagingGraph.Factory {
        @Override
        public MessagingGraph create(Context context, ChannelConfig channelConfig, String baseUrl,
                                     MessagingSettings messagingSettings, ChatRepository chatRepository,
                                     Function1<? super ChatEvent, Unit> eventListener, CoroutineScope coroutineScope,
                                     UserColors userLightColors, UserColors userDarkColors,
                                     FeatureFlagManager featureFlagManager, Function0<? extends Date> currentTimeProvider,
                                     Function0<String> idProvider, ProcessLifecycleEventObserver processLifecycleEventObserver) {
            // Preconditions.checkNotNull throws NullPointerException at once. A missing input
            // therefore fails here, at graph creation, and not later inside a screen that first
            // asks for the value.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(channelConfig);
            Preconditions.checkNotNull(baseUrl);
            Preconditions.checkNotNull(messagingSettings);
            Preconditions.checkNotNull(chatRepository);
            Preconditions.checkNotNull(eventListener);
            Preconditions.checkNotNull(coroutineScope);
            Preconditions.checkNotNull(userLightColors);
            Preconditions.checkNotNull(userDarkColors);
            Preconditions.checkNotNull(featureFlagManager);
            Preconditions.checkNotNull(currentTimeProvider);
            Preconditions.checkNotNull(idProvider);
            Preconditions.checkNotNull(processLifecycleEventObserver);
            // Argument order must match the MessagingComponentImpl constructor exactly. Several
            // parameters share a type: userLightColors and userDarkColors are both UserColors, and
            // currentTimeProvider and idProvider are both Function0. Swapping either pair would
            // still compile and would silently exchange the values.
            return new MessagingComponentImpl(new StorageModule(), new NetworkModule(), new ValidationModule(), new CoroutineDispatchersModule(), new GuideModule(), new AnalyticsModule(), new BrisaTorViewerModule(), new DateFormatModule(), context, channelConfig, baseUrl, messagingSettings, chatRepository, eventListener, coroutineScope, userLightColors, userDarkColors, featureFlagManager, currentTimeProvider, idProvider, processLifecycleEventObserver);
        }
    }

    /**
     * Root injector. Bindings that go through a Provider field are assembled once in initialize.
     * Methods such as messagingCoordinator, localeProvider and is24HourFormat construct their
     * result directly from the stored raw arguments on every call.
     */
    private static final class MessagingComponentImpl implements MessagingGraph {
        /**
         * These provider fields are package-visible, not private, so ConversationListInjector can
         * pass the very same provider objects into its own factories. Each field is assigned
         * exactly once, in initialize.
         */
        Provider<MessagingStorageSerializer> messagingStorageSerializerProvider;

        Provider<OkHttpClient> okHttpClientProvider;

        Provider<Retrofit> retrofitProvider;

        Provider<MessagingAnalyticsTracker> analyticsTrackerProvider;

        Provider<StorageSerializer> storageSerializerProvider;

        Provider<Converter.Factory> converterFactoryProvider;

        Provider<GuideKit> guideKitProvider;

        /**
         * Memoized storage name computed by StorageModule from MessagingSettings; storageProvider
         * is its only consumer.
         */
        Provider<String> storageNameProvider;

        Provider<HeaderInterceptor> headerInterceptorProvider;

        Provider<String> baseUrlProvider;

        /**
         * Unscoped. Each get asks DateFormatModule again with the context, so the answer is read
         * when the list child builds a formatter and is not cached here.
         */
        Provider<Boolean> is24HourFormatProvider;

        /**
         * Unscoped. Each get constructs a new LocaleProvider from contextProvider, so a
         * HeaderInterceptor, tracker or list formatter each receives its own instance.
         */
        Provider<LocaleProvider> localeProviderProvider;

        Provider<MessagingSettings> messagingSettingsProvider;

        Provider<ChatRepository> chatRepositoryProvider;

        Provider<ConversationKitBridge> conversationKitBridgeProvider;

        /**
         * Unscoped. Each get asks CoroutineDispatchersModule for the default dispatcher; only the
         * list child's repository consumes it through this provider.
         */
        Provider<ExecutionContext> defaultDispatcherProvider;

        /**
         * Unscoped persistence dispatcher, consumed by the list child's local storage factory.
         */
        Provider<ExecutionContext> persistenceDispatcherProvider;

        Provider<Context> contextProvider;

        Provider<CoroutineScope> coroutineScopeProvider;

        Provider<Function1<? super ChatEvent, Unit>> eventListenerProvider;

        Provider<Storage> storageProvider;

        Provider<AnalyticsClient> analyticsClientProvider;

        /**
         * Alias of this, handed to every child factory so that children share this root's memoized
         * providers.
         */
        private final MessagingComponentImpl messagingComponentImpl = this;

        /**
         * Raw values kept for bindings built by direct constructor or module calls that bypass the
         * providers. They must hold the same objects the providers wrap, and they do, because both
         * come from the same constructor arguments.
         */
        private final ValidationModule validationModule;

        private final ChatRepository chatRepository;

        private final FeatureFlagManager featureFlagManager;

        private final CoroutineDispatchersModule coroutineDispatchersModule;

        private final MessagingSettings messagingSettings;

        private final UserColors userDarkColors;

        private final UserColors userLightColors;

        private final Context context;

        private final Function0<? extends Date> currentTimeProvider;

        private final Function0<String> idProvider;

        private final CoroutineScope coroutineScope;

        private final DateFormatModule dateFormatModule;

        private final ProcessLifecycleEventObserver processLifecycleEventObserver;

        private final BrisaTorViewerModule brisaTorViewerModule;

        private final String baseUrl;

        /**
         * Stores the raw values first, then builds the providers. The static getters below read
         * only these fields, so children work off exactly what create received.
         */
        MessagingComponentImpl(StorageModule storageModule, NetworkModule networkModule, ValidationModule validationModule, CoroutineDispatchersModule coroutineDispatchersModule, GuideModule guideModule, AnalyticsModule analyticsModule, BrisaTorViewerModule brisaTorViewerModule, DateFormatModule dateFormatModule, Context context, ChannelConfig channelConfig, String baseUrl, MessagingSettings messagingSettings, ChatRepository chatRepository, Function1<? super ChatEvent, Unit> eventListener, CoroutineScope coroutineScope, UserColors userLightColors, UserColors userDarkColors, FeatureFlagManager featureFlagManager, Function0<? extends Date> currentTimeProvider, Function0<String> idProvider, ProcessLifecycleEventObserver processLifecycleEventObserver) {
            this.validationModule = validationModule;
            this.chatRepository = chatRepository;
            this.featureFlagManager = featureFlagManager;
            this.coroutineDispatchersModule = coroutineDispatchersModule;
            this.messagingSettings = messagingSettings;
            this.userDarkColors = userDarkColors;
            this.userLightColors = userLightColors;
            this.context = context;
            this.currentTimeProvider = currentTimeProvider;
            this.idProvider = idProvider;
            this.coroutineScope = coroutineScope;
            this.dateFormatModule = dateFormatModule;
            this.processLifecycleEventObserver = processLifecycleEventObserver;
            this.brisaTorViewerModule = brisaTorViewerModule;
            this.baseUrl = baseUrl;
            // initialize takes the constructor parameters, not the fields, so it depends on no
            // assignment above; it must still run inside the constructor, because children read
            // the provider fields it sets.
            initialize(storageModule, networkModule, validationModule, coroutineDispatchersModule, guideModule, analyticsModule, brisaTorViewerModule, dateFormatModule, context, channelConfig, baseUrl, messagingSettings, chatRepository, eventListener, coroutineScope, userLightColors, userDarkColors, featureFlagManager, currentTimeProvider, idProvider, processLifecycleEventObserver);
        }

        // Static accessors to the component's private state for the subcomponents.
        static CoroutineDispatchersModule getCoroutineDispatchersModule(MessagingComponentImpl impl) {
            return impl.coroutineDispatchersModule;
        }

        static CoroutineScope getCoroutineScope(MessagingComponentImpl impl) {
            return impl.coroutineScope;
        }

        static Context getContext(MessagingComponentImpl impl) {
            return impl.context;
        }

        static ProcessLifecycleEventObserver getProcessLifecycleEventObserver(MessagingComponentImpl impl) {
            return impl.processLifecycleEventObserver;
        }

        static UserColors getUserLightColors(MessagingComponentImpl impl) {
            return impl.userLightColors;
        }

        static UserColors getUserDarkColors(MessagingComponentImpl impl) {
            return impl.userDarkColors;
        }

        static String getBaseUrl(MessagingComponentImpl impl) {
            return impl.baseUrl;
        }

        static MessagingSettings getMessagingSettings(MessagingComponentImpl impl) {
            return impl.messagingSettings;
        }

        static FeatureFlagManager getFeatureFlagManager(MessagingComponentImpl impl) {
            return impl.featureFlagManager;
        }

        /**
         * Returned as a raw Function0, so the String element type of the stored field is not
         * visible to callers; MessageLogEntryMapper receives it in this form.
         */
        static Function0 getIdProvider(MessagingComponentImpl impl) {
            return impl.idProvider;
        }

        /**
         * Builds the provider chain in dependency order. A factory captures the Provider objects
         * it is given at creation, so each field must be assigned before a later line passes it
         * on; passing a field that is still null would hand that factory a null provider.
         */
        private void initialize(StorageModule storageModule, NetworkModule networkModule, ValidationModule validationModule, CoroutineDispatchersModule module, GuideModule guideModule, AnalyticsModule analyticsModule, BrisaTorViewerModule brisaTorViewerModule, DateFormatModule dateFormatModule, Context context, ChannelConfig channelConfig, String baseUrl, MessagingSettings messagingSettings, ChatRepository chatRepository, Function1<? super ChatEvent, Unit> eventListener, CoroutineScope coroutineScope, UserColors userLightColors, UserColors userDarkColors, FeatureFlagManager featureFlagManager, Function0<? extends Date> currentTimeProvider, Function0<String> idProvider, ProcessLifecycleEventObserver processLifecycleEventObserver) {
            // InstanceFactory wraps the string so it can go where a Provider is expected; every
            // get returns that same string.
            this.baseUrlProvider = InstanceFactory.create(baseUrl);
            // The nested assignments run innermost first: contextProvider, then
            // localeProviderProvider, then headerInterceptorProvider, each stored in its field as
            // it is passed outward. Only the OkHttpClient is memoized. Its interceptor and locale
            // provider are unscoped and are built when the client is first resolved.
            this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModule, this.headerInterceptorProvider = HeaderInterceptor_Factory.create(this.localeProviderProvider = LocaleProvider_Factory.create(this.contextProvider = InstanceFactory.create(context)))));
            // The converter gets a Json instance from KotlinxSerializationModule and is memoized,
            // so Retrofit is always built over one converter factory per graph.
            Provider converterFactory = this.converterFactoryProvider = DoubleCheck.provider(NetworkModule_ConverterFactoryFactory.create(networkModule, KotlinxSerializationModule_ProvideJsonFactory.create()));
            // Needs baseUrlProvider, okHttpClientProvider and the converter, all assigned above.
            // The result is memoized, so each normeTroService call creates its service from the
            // one Retrofit.
            this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModule, this.baseUrlProvider, this.okHttpClientProvider, converterFactory));
            this.eventListenerProvider = InstanceFactory.create(eventListener);
            // The assignment both stores the provider and yields it. The cast only restates it as
            // a Factory for the next call, since InstanceFactory is a Factory.
            Factory chatRepositoryFactory = (Factory) (this.chatRepositoryProvider = InstanceFactory.create(chatRepository));
            // The bridge is memoized. The activity, conversation, list, extension and guide-viewer
            // children all read this provider, so within one graph they share one bridge and the
            // one event listener passed to create.
            this.conversationKitBridgeProvider = DoubleCheck.provider(ConversationKitBridge_Factory.create(this.eventListenerProvider, chatRepositoryFactory));
            this.messagingSettingsProvider = InstanceFactory.create(messagingSettings);
            Factory coroutineScopeFactory = (Factory) (this.coroutineScopeProvider = InstanceFactory.create(coroutineScope));
            this.analyticsTrackerProvider = DoubleCheck.provider(MessagingAnalyticsTracker_Factory.create(this.analyticsClientProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsClientFactory.create(analyticsModule, this.contextProvider, this.baseUrlProvider, this.messagingSettingsProvider, coroutineScopeFactory)), this.chatRepositoryProvider, this.localeProviderProvider, this.messagingSettingsProvider));
            // The inner MessagingStorageSerializer provider is unscoped and gets its own Json
            // instance. The StorageSerializer wrapping it is memoized, so storage always sees one
            // serializer object per graph.
            this.storageSerializerProvider = DoubleCheck.provider(StorageModule_SerializerFactory.create(storageModule, this.messagingStorageSerializerProvider = MessagingStorageSerializer_Factory.create(KotlinxSerializationModule_ProvideJsonFactory.create())));
            Provider storageName = this.storageNameProvider = DoubleCheck.provider(StorageModule_StorageNameFactory.create(storageModule, this.messagingSettingsProvider));
            // Storage is memoized. ConversationScreenInjector.messagingStorage wraps this one
            // instance on each call, so every conversation screen of a graph reads and writes the
            // same Storage object.
            this.storageProvider = DoubleCheck.provider(StorageModule_StorageFactory.create(storageModule, this.contextProvider, this.storageSerializerProvider, storageName));
            // GuideKit is memoized. Conversation fragments and the guide-viewer sheet receive the
            // same instance through guideKitProvider.
            this.guideKitProvider = DoubleCheck.provider(GuideModule_GuideKitFactory.create(guideModule, this.contextProvider, this.baseUrlProvider, this.messagingSettingsProvider, this.coroutineScopeProvider));
            // The last three providers are unscoped and are read only by
            // ConversationListInjector.initialize. Assigning them last is fine, because children
            // are created only after this constructor returns.
            this.defaultDispatcherProvider = CoroutineDispatchersModule_DefaultDispatcherFactory.create(module);
            this.is24HourFormatProvider = DateFormatModule_Is24HourFormatFactory.create(dateFormatModule, this.contextProvider);
            this.persistenceDispatcherProvider = CoroutineDispatchersModule_PersistenceDispatcherFactory.create(module);
        }

        static ChatRepository getChatRepository(MessagingComponentImpl impl) {
            return impl.chatRepository;
        }

        static BrisaTorViewerModule getBrisaTorViewerModule(MessagingComponentImpl impl) {
            return impl.brisaTorViewerModule;
        }

        static Function0 getCurrentTimeProvider(MessagingComponentImpl impl) {
            return impl.currentTimeProvider;
        }

        @Override
        public BrisaTorViewerComponent.Factory brisaTorViewerComponentFactory() {
            // Each call returns a new factory bound to this root. It carries no other state, so
            // callers may keep it or request another with the same effect.
            return new BrisaTorViewerFactory(this.messagingComponentImpl);
        }

        @Override
        public ConversationKitBridge conversationKitBridge() {
            // Returns the memoized bridge: the same object on every call for this graph.
            return this.conversationKitBridgeProvider.get();
        }

        @Override
        public ConversationListComponent.Factory conversationListComponentFactory() {
            return new ConversationListFactory(this.messagingComponentImpl);
        }

        @Override
        public MessagingActivityComponent.Factory messagingActivityComponentFactory() {
            return new MessagingActivityFactory(this.messagingComponentImpl);
        }

        @Override
        public ConversationScreenComponent.Factory conversationScreenComponentFactory() {
            return new ConversationScreenFactory(this.messagingComponentImpl);
        }

        @Override
        public ExecutionContext mainDispatcher() {
            // No provider is involved. The module is asked each time this is called.
            return CoroutineDispatchersModule_MainDispatcherFactory.mainDispatcher(this.coroutineDispatchersModule);
        }

        @Override
        public ConversationExtensionComponent.Factory conversationExtensionComponentFactory() {
            return new ConversationExtensionFactory(this.messagingComponentImpl);
        }

        /**
         * Creates a ConversationFieldService from the memoized Retrofit on every call. In this
         * class only coreEventDispatcher requests it, so each dispatcher holds its own service
         * object.
         */
        ConversationFieldService normeTroService() {
            return NormeTroServiceModule.normeTroService(this.validationModule, this.retrofitProvider.get());
        }

        /**
         * A new ChatBridge on each call, with a fresh EventMapper and a fresh CoreEventDispatcher
         * beneath it.
         */
        ChatBridge chatBridge() {
            return new ChatBridge(new EventMapper(), coreEventDispatcher());
        }

        /**
         * Constructed directly from the stored context. It is a separate instance from any
         * obtained through localeProviderProvider, and each call yields a new one.
         */
        LocaleProvider localeProvider() {
            return new LocaleProvider(this.context);
        }

        @Override
        public ImageViewerComponent.Factory imageViewerComponentFactory() {
            return new ImageViewerFactory(this.messagingComponentImpl);
        }

        /**
         * A new dispatcher per call, wrapping a new service from normeTroService.
         */
        CoreEventDispatcher coreEventDispatcher() {
            return new CoreEventDispatcher(normeTroService());
        }

        @Override
        public MessagingCoordinator messagingCoordinator() {
            // Creates a new coordinator on each call. The ChatBridge, CoreEventDispatcher and
            // ConversationFieldService chain inside it is fresh, while the chat repository,
            // ConversationKitBridge and FeatureFlagManager are the graph's shared objects. Two
            // calls therefore give two coordinators acting on the same bridge and repository.
            return new MessagingCoordinator(chatBridge(), this.chatRepository, this.conversationKitBridgeProvider.get(), this.featureFlagManager);
        }

        @Override
        public MessagingAnalyticsTracker analyticsTracker() {
            // Returns the memoized tracker, the same one passed to every child view-model factory.
            return this.analyticsTrackerProvider.get();
        }

        boolean is24HourFormat() {
            // Asks DateFormatModule again on every call. The conversation screen's DateFormatter
            // and MessageTimeFormatter each capture the value at their own construction.
            return this.dateFormatModule.is24HourFormat(this.context);
        }
    }

    /**
     * Child factory for the conversation extension bottom sheet; it keeps only the root reference.
     */
    private static final class ConversationExtensionFactory
            implements ConversationExtensionComponent.Factory {
        private final MessagingComponentImpl messagingComponentImpl;

        private ConversationExtensionFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }

        @Override
        public ConversationExtensionComponent create(SavedStateOwner savedStateOwner, Bundle bundle) {
            // Only savedStateOwner is checked. The bundle passes through unchecked, so a null
            // bundle reaches the view-model factory module as is.
            Preconditions.checkNotNull(savedStateOwner);
            // A new ConversationExtensionModule is created for each child, so module instances are
            // never shared between sheets.
            return new ConversationExtensionInjector(this.messagingComponentImpl, new ConversationExtensionModule(), savedStateOwner, bundle);
        }
    }

    /**
     * Child injector for one extension sheet. It holds the owner and bundle given to create and
     * reads everything else from the root.
     */
    private static final class ConversationExtensionInjector
            implements ConversationExtensionComponent {
        private final ConversationExtensionInjector conversationExtensionInjector = this;

        private final MessagingComponentImpl messagingComponentImpl;

        private final ConversationExtensionModule conversationExtensionModule;

        private final SavedStateOwner savedStateOwner;

        private final Bundle bundle;

        ConversationExtensionInjector(MessagingComponentImpl messagingComponentImpl, ConversationExtensionModule conversationExtensionModule, SavedStateOwner savedStateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.conversationExtensionModule = conversationExtensionModule;
            this.savedStateOwner = savedStateOwner;
            this.bundle = bundle;
        }

        /**
         * Sets the view-model factory first, then colors, settings and feature flags copied from
         * the root. All except the factory are the exact objects passed to the root's create.
         * Returns the same fragment it received.
         */
        private ConversationExtensionBottomSheetFragment injectConversationExtensionBottomSheetFragment(ConversationExtensionBottomSheetFragment fragment) {
            ConversationExtensionFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            ConversationExtensionFragmentInjector.injectUserDarkColors(fragment, MessagingComponentImpl.getUserDarkColors(this.messagingComponentImpl));
            ConversationExtensionFragmentInjector.injectUserLightColors(fragment, MessagingComponentImpl.getUserLightColors(this.messagingComponentImpl));
            ConversationExtensionFragmentInjector.injectMessagingSettings(fragment, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
            ConversationExtensionFragmentInjector.injectFeatureFlagManager(fragment, MessagingComponentImpl.getFeatureFlagManager(this.messagingComponentImpl));
            return fragment;
        }

        /**
         * A new view-model factory on every call. It combines this child's saved-state owner and
         * bundle with the graph's shared tracker and bridge, so state held in the bridge is
         * visible to the sheet.
         */
        ConversationExtensionViewModelFactory viewModelFactory() {
            return ConversationExtensionModule_ViewModelFactoryFactory.viewModelFactory(this.conversationExtensionModule, this.savedStateOwner, this.bundle, this.messagingComponentImpl.analyticsTrackerProvider.get(), this.messagingComponentImpl.conversationKitBridgeProvider.get());
        }

        @Override
        public void inject(ConversationExtensionBottomSheetFragment fragment) {
            injectConversationExtensionBottomSheetFragment(fragment);
        }
    }

    /**
     * Child injector for the messaging activity. It carries the FragmentHost created for it and
     * resolves navigation objects on demand.
     */
    private static final class MessagingActivityInjector implements MessagingActivityComponent {
        private final MessagingActivityInjector messagingActivityInjector = this;

        private final MessagingComponentImpl messagingComponentImpl;

        private final MessagingActivityModule messagingActivityModule;

        private final SavedStateOwner savedStateOwner;

        private final Bundle bundle;

        private final FragmentHost fragmentHost;

        private final AppCompatActivity activity;

        MessagingActivityInjector(MessagingComponentImpl messagingComponentImpl, MessagingActivityModule messagingActivityModule, FragmentHost fragmentHost, AppCompatActivity activity, SavedStateOwner savedStateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.messagingActivityModule = messagingActivityModule;
            this.savedStateOwner = savedStateOwner;
            this.bundle = bundle;
            this.fragmentHost = fragmentHost;
            this.activity = activity;
        }

        /**
         * Each call builds a new view-model factory and a new FragmentNavigator for the activity;
         * colors and settings come straight from the root.
         */
        private MessagingActivity injectMessagingActivity(MessagingActivity activity) {
            MessagingActivityMembersInjector.injectMessagingSettings(activity, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
            MessagingActivityMembersInjector.injectUserDarkColors(activity, MessagingComponentImpl.getUserDarkColors(this.messagingComponentImpl));
            MessagingActivityMembersInjector.injectUserLightColors(activity, MessagingComponentImpl.getUserLightColors(this.messagingComponentImpl));
            MessagingActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            MessagingActivityMembersInjector.injectFragmentNavigator(activity, fragmentNavigator());
            return activity;
        }

        /**
         * Asks FragmentManagerResolver on every call, using this child's FragmentHost and
         * activity, so nothing here keeps a FragmentManager between calls.
         */
        FragmentManager fragmentManager() {
            return FragmentManagerResolver.fragmentManager(this.fragmentHost, this.activity);
        }

        MessagingViewModelFactory viewModelFactory() {
            // A new factory per call, which includes a new MessagingScreenResolver; the tracker
            // and bridge are the graph's shared instances.
            return MessagingActivityModule_ViewModelFactoryFactory.viewModelFactory(this.messagingActivityModule, messagingScreenResolver(), this.messagingComponentImpl.analyticsTrackerProvider.get(), this.messagingComponentImpl.conversationKitBridgeProvider.get(), this.savedStateOwner, this.bundle);
        }

        FragmentNavigator fragmentNavigator() {
            // A new navigator per call, bound to the fragment manager just resolved and to the
            // container id reported by this child's FragmentHost.
            return new FragmentNavigator(fragmentManager(), this.fragmentHost.containerId());
        }

        @Override
        public void inject(MessagingActivity activity) {
            injectMessagingActivity(activity);
        }

        MessagingScreenResolver messagingScreenResolver() {
            // A new resolver per call over the root's chat repository and settings.
            return new MessagingScreenResolver(MessagingComponentImpl.getChatRepository(this.messagingComponentImpl), MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
        }
    }

    /**
     * Child factory for the image viewer activity.
     */
    private static final class ImageViewerFactory
            implements ImageViewerComponent.Factory {
        private final MessagingComponentImpl messagingComponentImpl;

        private ImageViewerFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }

        @Override
        public ImageViewerComponent create(AppCompatActivity activity, SavedStateOwner savedStateOwner, Bundle bundle) {
            Preconditions.checkNotNull(activity);
            Preconditions.checkNotNull(savedStateOwner);
            // The image viewer reuses ConversationScreenModule, with a new instance per child; the
            // activity is handed to the injector constructor.
            return new ImageViewerInjector(this.messagingComponentImpl, new ConversationScreenModule(), activity, savedStateOwner, bundle);
        }
    }

    /**
     * Child injector for the image viewer activity. Its view-model factory uses none of the root's
     * memoized providers.
     */
    private static final class ImageViewerInjector implements ImageViewerComponent {
        private final ImageViewerInjector imageViewerInjector = this;

        private final MessagingComponentImpl messagingComponentImpl;

        private final ConversationScreenModule conversationScreenModule;

        private final SavedStateOwner savedStateOwner;

        private final Bundle bundle;

        ImageViewerInjector(MessagingComponentImpl messagingComponentImpl, ConversationScreenModule conversationScreenModule, AppCompatActivity activity, SavedStateOwner savedStateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.conversationScreenModule = conversationScreenModule;
            this.savedStateOwner = savedStateOwner;
            this.bundle = bundle;
        }

        /**
         * Sets the view-model factory, then settings, both color sets and feature flags, all taken
         * directly from the root's stored values.
         */
        private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity activity) {
            ImageViewerActivityMembersInjector.injectViewModelFactory(activity, imageViewerViewModelFactory());
            ImageViewerActivityMembersInjector.injectMessagingSettings(activity, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
            ImageViewerActivityMembersInjector.injectUserDarkColors(activity, MessagingComponentImpl.getUserDarkColors(this.messagingComponentImpl));
            ImageViewerActivityMembersInjector.injectUserLightColors(activity, MessagingComponentImpl.getUserLightColors(this.messagingComponentImpl));
            ImageViewerActivityMembersInjector.injectFeatureFlagManager(activity, MessagingComponentImpl.getFeatureFlagManager(this.messagingComponentImpl));
            return activity;
        }

        ImageViewerViewModelFactory imageViewerViewModelFactory() {
            // Built from only the module, the saved-state owner and the bundle, so a null bundle
            // passes through here unchanged.
            return ConversationScreenModule_ImageViewerViewModelFactoryFactory.imageViewerViewModelFactory(this.conversationScreenModule, this.savedStateOwner, this.bundle);
        }

        @Override
        public void inject(ImageViewerActivity activity) {
            injectImageViewerActivity(activity);
        }
    }

    /**
     * Child injector for one conversation fragment. Almost all its helpers are built with plain
     * constructors or module calls on demand, so each view-model factory gets a separate set of
     * them.
     */
    private static final class ConversationScreenInjector implements ConversationScreenComponent {
        private final ConversationScreenInjector conversationScreenInjector = this;

        private final MessagingComponentImpl messagingComponentImpl;

        private final ConversationScreenModule conversationScreenModule;

        private final MessageLogModule messageLogModule;

        private final AppCompatActivity activity;

        private final SavedStateOwner savedStateOwner;

        private final Bundle bundle;

        private final FragmentHost fragmentHost;

        ConversationScreenInjector(MessagingComponentImpl messagingComponentImpl, ConversationScreenModule conversationScreenModule, MessageLogModule messageLogModule, FragmentHost fragmentHost, AppCompatActivity activity, SavedStateOwner savedStateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.conversationScreenModule = conversationScreenModule;
            this.messageLogModule = messageLogModule;
            this.activity = activity;
            this.savedStateOwner = savedStateOwner;
            this.bundle = bundle;
            this.fragmentHost = fragmentHost;
        }

        /**
         * One inject calls conversationViewModelFactory, fragmentNavigator and
         * messagingScreenRepository once each. The GuideKit, settings, colors and feature flags it
         * sets are the root's shared objects.
         */
        private ConversationFragment injectConversationFragment(ConversationFragment fragment) {
            MessagingFragmentInjector.injectViewModelFactory(fragment, conversationViewModelFactory());
            MessagingFragmentInjector.injectMessagingSettings(fragment, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
            MessagingFragmentInjector.injectUserDarkColors(fragment, MessagingComponentImpl.getUserDarkColors(this.messagingComponentImpl));
            MessagingFragmentInjector.injectUserLightColors(fragment, MessagingComponentImpl.getUserLightColors(this.messagingComponentImpl));
            MessagingFragmentInjector.injectGuideKit(fragment, this.messagingComponentImpl.guideKitProvider.get());
            MessagingFragmentInjector.injectFragmentNavigator(fragment, fragmentNavigator());
            MessagingFragmentInjector.injectMessagingScreenRepository(fragment, messagingScreenRepository());
            MessagingFragmentInjector.injectFeatureFlagManager(fragment, MessagingComponentImpl.getFeatureFlagManager(this.messagingComponentImpl));
            return fragment;
        }

        MessagingScreenRepository messagingScreenRepository() {
            // A new repository per call over the root's chat repository and settings.
            return new MessagingScreenRepository(MessagingComponentImpl.getChatRepository(this.messagingComponentImpl), MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
        }

        MessageTimeFormatter messageTimeFormatter() {
            // Builds its own DateFormatter and LocaleProvider. is24HourFormat is read at this
            // moment, so the two formatters inside one view-model factory each read it separately.
            return new MessageTimeFormatter(MessagingComponentImpl.getContext(this.messagingComponentImpl), this.messagingComponentImpl.localeProvider(), dateFormatter(), this.messagingComponentImpl.is24HourFormat());
        }

        MessagingStorage messagingStorage() {
            // A new MessagingStorage wrapper on each call, but it always wraps the root's single
            // memoized Storage and a persistence dispatcher fetched from the module right now.
            return new MessagingStorage(CoroutineDispatchersModule_PersistenceDispatcherFactory.persistenceDispatcher(MessagingComponentImpl.getCoroutineDispatchersModule(this.messagingComponentImpl)), this.messagingComponentImpl.storageProvider.get());
        }

        AttachmentInfoReader attachmentInfoReader() {
            // Reads attachment information through the root's stored context.
            return ConversationScreenModule_AttachmentInfoReaderFactory.attachmentInfoReader(this.conversationScreenModule, MessagingComponentImpl.getContext(this.messagingComponentImpl));
        }

        TimestampFormatter timestampFormatter() {
            // A new formatter per call, with its own LocaleProvider from the root.
            return MessageLogModule_TimestampFormatterFactory.timestampFormatter(this.messageLogModule, MessagingComponentImpl.getContext(this.messagingComponentImpl), this.messagingComponentImpl.localeProvider());
        }

        MessageLogEntryMapper messageLogEntryMapper() {
            // Calls messageCellMapper, which makes its own ResourceStringProvider and
            // TimestampFormatter, and then builds a second pair for the entry mapper itself, so
            // one call yields two of each. Time and id suppliers are the ones given to create; the
            // default dispatcher is fetched now.
            return new MessageLogEntryMapper(messageCellMapper(), resourceStringProvider(), timestampFormatter(), MessagingComponentImpl.getCurrentTimeProvider(this.messagingComponentImpl), MessagingComponentImpl.getIdProvider(this.messagingComponentImpl), CoroutineDispatchersModule_DefaultDispatcherFactory.defaultDispatcher(MessagingComponentImpl.getCoroutineDispatchersModule(this.messagingComponentImpl)));
        }

        ConversationViewModelFactory conversationViewModelFactory() {
            // Each call builds a full set: entry mapper, new ConversationScreenStateHolder,
            // attachment reader, repository with its own MessagingStorage wrapper, and time
            // formatter. Settings, scope, chat repository, bridge, lifecycle observer and tracker
            // are shared across the graph. Calling it twice therefore yields two factories with
            // separate state holders but one bridge.
            return ConversationScreenModule_ViewModelFactoryFactory.conversationViewModelFactory(this.conversationScreenModule, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl), messageLogEntryMapper(), new ConversationScreenStateHolder(), this.activity, this.savedStateOwner, this.bundle, MessagingComponentImpl.getCoroutineScope(this.messagingComponentImpl), attachmentInfoReader(), conversationScreenRepository(), messageTimeFormatter(), MessagingComponentImpl.getChatRepository(this.messagingComponentImpl), this.messagingComponentImpl.conversationKitBridgeProvider.get(), MessagingComponentImpl.getProcessLifecycleEventObserver(this.messagingComponentImpl), this.messagingComponentImpl.analyticsTrackerProvider.get());
        }

        ResourceStringProvider resourceStringProvider() {
            // Built from the activity given to this child, not the root's context, so strings
            // resolve through that activity.
            return MessageLogModule_ResourceStringProviderFactory.resourceStringProvider(this.messageLogModule, this.activity);
        }

        @Override
        public void inject(ConversationFragment fragment) {
            injectConversationFragment(fragment);
        }

        ConversationScreenRepository conversationScreenRepository() {
            // A new repository per call, with a fresh MessagingStorage wrapper and default
            // dispatcher but the graph's shared chat repository and bridge.
            return new ConversationScreenRepository(MessagingComponentImpl.getChatRepository(this.messagingComponentImpl), messagingStorage(), CoroutineDispatchersModule_DefaultDispatcherFactory.defaultDispatcher(MessagingComponentImpl.getCoroutineDispatchersModule(this.messagingComponentImpl)), this.messagingComponentImpl.conversationKitBridgeProvider.get());
        }

        FragmentNavigator fragmentNavigator() {
            // A new navigator per call, bound to this child's FragmentHost container id and the
            // fragment manager resolved just now.
            return new FragmentNavigator(fragmentManager(), this.fragmentHost.containerId());
        }

        FragmentManager fragmentManager() {
            // Resolved again on every call from this child's host and activity.
            return FragmentManagerResolver.fragmentManager(this.fragmentHost, this.activity);
        }

        DateFormatter dateFormatter() {
            // A new DateFormatter per call, with its own LocaleProvider and a fresh read of
            // is24HourFormat.
            return new DateFormatter(MessagingComponentImpl.getContext(this.messagingComponentImpl), this.messagingComponentImpl.localeProvider(), this.messagingComponentImpl.is24HourFormat());
        }

        MessageCellMapper messageCellMapper() {
            // Every call creates its own ResourceStringProvider and TimestampFormatter; it shares
            // none with the entry mapper's pair.
            return MessageLogModule_MessageCellMapperFactory.messageCellMapper(this.messageLogModule, resourceStringProvider(), timestampFormatter());
        }
    }

    /**
     * Child factory for the BrisaTor viewer bottom sheet.
     */
    private static final class BrisaTorViewerFactory
            implements BrisaTorViewerComponent.Factory {
        private final MessagingComponentImpl messagingComponentImpl;

        private BrisaTorViewerFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }

        @Override
        public BrisaTorViewerComponent create(SavedStateOwner savedStateOwner, Bundle bundle) {
            // Only savedStateOwner is checked; the bundle passes through and may be null.
            Preconditions.checkNotNull(savedStateOwner);
            return new BrisaTorViewerInjector(this.messagingComponentImpl, savedStateOwner, bundle);
        }
    }

    /**
     * Child injector for one BrisaTor viewer sheet. Unlike the other children it needs no module
     * of its own, since its module comes from the root.
     */
    private static final class BrisaTorViewerInjector
            implements BrisaTorViewerComponent {
        private final BrisaTorViewerInjector brisaTorViewerInjector = this;

        private final MessagingComponentImpl messagingComponentImpl;

        private final SavedStateOwner savedStateOwner;

        private final Bundle bundle;

        BrisaTorViewerInjector(MessagingComponentImpl messagingComponentImpl, SavedStateOwner savedStateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.savedStateOwner = savedStateOwner;
            this.bundle = bundle;
        }

        /**
         * GuideKit is resolved twice per inject, once here and once inside viewModelFactory.
         * Because guideKitProvider is memoized, both resolve to the same instance. The base URL is
         * the string passed to the root's create.
         */
        private BrisaTorViewerBottomSheetFragment injectBrisaTorViewerBottomSheetFragment(BrisaTorViewerBottomSheetFragment fragment) {
            BrisaTorViewerFragmentInjector.injectGuideKit(fragment, this.messagingComponentImpl.guideKitProvider.get());
            BrisaTorViewerFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            BrisaTorViewerFragmentInjector.injectUserDarkColors(fragment, MessagingComponentImpl.getUserDarkColors(this.messagingComponentImpl));
            BrisaTorViewerFragmentInjector.injectUserLightColors(fragment, MessagingComponentImpl.getUserLightColors(this.messagingComponentImpl));
            BrisaTorViewerFragmentInjector.injectBaseUrl(fragment, MessagingComponentImpl.getBaseUrl(this.messagingComponentImpl));
            BrisaTorViewerFragmentInjector.injectMessagingSettings(fragment, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
            return fragment;
        }

        BrisaTorViewerViewModelFactory viewModelFactory() {
            // A new factory per call, built with the root's single BrisaTorViewerModule, the
            // shared GuideKit and bridge, and this child's owner and bundle.
            return BrisaTorViewerModule_ViewModelFactoryFactory.viewModelFactory(MessagingComponentImpl.getBrisaTorViewerModule(this.messagingComponentImpl), this.messagingComponentImpl.guideKitProvider.get(), this.messagingComponentImpl.conversationKitBridgeProvider.get(), this.savedStateOwner, this.bundle);
        }

        @Override
        public void inject(BrisaTorViewerBottomSheetFragment fragment) {
            injectBrisaTorViewerBottomSheetFragment(fragment);
        }
    }

    /**
     * Child factory for conversation screens.
     */
    private static final class ConversationScreenFactory
            implements ConversationScreenComponent.Factory {
        private final MessagingComponentImpl messagingComponentImpl;

        private ConversationScreenFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }

        @Override
        public ConversationScreenComponent create(AppCompatActivity activity, SavedStateOwner savedStateOwner, Bundle bundle) {
            Preconditions.checkNotNull(activity);
            Preconditions.checkNotNull(savedStateOwner);
            // A new ConversationScreenModule, MessageLogModule and FragmentHost per child, so two
            // conversation fragments never share a host.
            return new ConversationScreenInjector(this.messagingComponentImpl, new ConversationScreenModule(), new MessageLogModule(), new FragmentHost(), activity, savedStateOwner, bundle);
        }
    }

    /**
     * Child factory for the conversation list; it keeps only the root reference.
     */
    private static final class ConversationListFactory implements ConversationListComponent.Factory {
        private final MessagingComponentImpl messagingComponentImpl;

        private ConversationListFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }

        @Override
        public ConversationListComponent create(AppCompatActivity activity) {
            // Only the activity is required; this child takes no saved-state owner or bundle.
            Preconditions.checkNotNull(activity);
            // A new module pair and FragmentHost per child, so the memoized providers built in its
            // initialize belong to this child alone.
            return new ConversationListInjector(this.messagingComponentImpl, new ConversationListModule(), new ConversationListStorageModule(), new FragmentHost(), activity);
        }
    }

    /**
     * Child injector for the conversation list. Unlike the other children it assembles a provider
     * chain once, so some objects are memoized per child while the rest are built per get.
     */
    private static final class ConversationListInjector
            implements ConversationListComponent {
        /**
         * Unscoped: each get builds a new DateFormatter from the root's context, locale and
         * 24-hour providers.
         */
        Provider<DateFormatter> dateFormatterProvider;

        Provider<StorageSerializer> storageSerializerProvider;

        Provider<ConversationsListRepository> conversationsListRepositoryProvider;

        Provider<ConversationsListViewModelFactory> viewModelFactoryProvider;

        Provider<MessageTimeFormatter> messageTimeFormatterProvider;

        /**
         * The unscoped local-storage provider. It is kept next to
         * conversationsListStorageProvider, which memoizes it, and only the memoized one is passed
         * on.
         */
        Provider<ConversationsListLocalStorage> conversationsListLocalStorageProvider;

        Provider<AppCompatActivity> activityProvider;

        Provider<ConversationsListStorage> conversationsListStorageProvider;

        Provider<ConversationsListEntryMapper> entryMapperProvider;

        Provider<ConversationsListLocalStorageSerializer> serializerProvider;

        /**
         * Storage memoized for this child only; it is separate from the root's storageProvider and
         * has its own serializer.
         */
        Provider<Storage> storageProvider;

        private final ConversationListInjector conversationListInjector = this;

        private final MessagingComponentImpl messagingComponentImpl;

        private final FragmentHost fragmentHost;

        private final AppCompatActivity activity;

        /**
         * initialize reads the root's provider fields, which are always set here, since a child is
         * made only from a constructed root.
         */
        ConversationListInjector(MessagingComponentImpl messagingComponentImpl, ConversationListModule conversationListModule, ConversationListStorageModule storageModule, FragmentHost fragmentHost, AppCompatActivity activity) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.fragmentHost = fragmentHost;
            this.activity = activity;
            initialize(conversationListModule, storageModule, fragmentHost, activity);
        }

        /**
         * The view-model factory comes from a memoized provider, so repeated injects through the
         * same child reuse one factory; the navigator is new on each inject.
         */
        private ConversationListFragment injectConversationListFragment(ConversationListFragment fragment) {
            ConversationListFragmentInjector.injectViewModelFactory(fragment, this.viewModelFactoryProvider.get());
            ConversationListFragmentInjector.injectMessagingSettings(fragment, MessagingComponentImpl.getMessagingSettings(this.messagingComponentImpl));
            ConversationListFragmentInjector.injectUserDarkColors(fragment, MessagingComponentImpl.getUserDarkColors(this.messagingComponentImpl));
            ConversationListFragmentInjector.injectUserLightColors(fragment, MessagingComponentImpl.getUserLightColors(this.messagingComponentImpl));
            ConversationListFragmentInjector.injectFeatureFlagManager(fragment, MessagingComponentImpl.getFeatureFlagManager(this.messagingComponentImpl));
            ConversationListFragmentInjector.injectFragmentNavigator(fragment, fragmentNavigator());
            return fragment;
        }

        /**
         * Builds the list chain in dependency order on top of the root's context, locale, 24-hour,
         * settings, chat repository, dispatcher, bridge and tracker providers. Each local field is
         * assigned before the next line passes it on.
         */
        private void initialize(ConversationListModule conversationListModule, ConversationListStorageModule storageModule, FragmentHost fragmentHost, AppCompatActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.dateFormatterProvider = DateFormatter_Factory.create(this.messagingComponentImpl.contextProvider, this.messagingComponentImpl.localeProviderProvider, this.messagingComponentImpl.is24HourFormatProvider);
            // The inner serializer provider is unscoped and gets its own Json instance; the
            // StorageSerializer over it is memoized per child.
            Provider serializer = this.storageSerializerProvider = DoubleCheck.provider(ConversationListStorageModule_SerializerFactory.create(storageModule, this.serializerProvider = ConversationsListLocalStorageSerializer_Factory.create(KotlinxSerializationModule_ProvideJsonFactory.create())));
            // Storage is memoized per child and keyed by the root's settings provider. Two list
            // children from two create calls each hold their own Storage object.
            Provider storage = this.storageProvider = DoubleCheck.provider(ConversationListStorageModule_StorageFactory.create(storageModule, this.messagingComponentImpl.contextProvider, serializer, this.messagingComponentImpl.messagingSettingsProvider));
            // The memoized wrapper means every entry mapper of this child shares one
            // ConversationsListLocalStorage, running on the root's persistence dispatcher.
            this.conversationsListStorageProvider = DoubleCheck.provider(this.conversationsListLocalStorageProvider = ConversationsListLocalStorage_Factory.create(this.messagingComponentImpl.persistenceDispatcherProvider, storage));
            // The cast only restates the concrete type returned by create. The formatter stays
            // unscoped, so each mapper built gets a new MessageTimeFormatter with its own
            // DateFormatter.
            MessageTimeFormatter_Factory messageTimeFormatterFactory = (MessageTimeFormatter_Factory) (this.messageTimeFormatterProvider = MessageTimeFormatter_Factory.create(this.messagingComponentImpl.contextProvider, this.messagingComponentImpl.localeProviderProvider, this.dateFormatterProvider, this.messagingComponentImpl.is24HourFormatProvider));
            // The entry mapper provider is unscoped. It receives the memoized list storage, so
            // per-mapper objects differ while storage is shared.
            ConversationsListEntryMapper_Factory entryMapperFactory = (ConversationsListEntryMapper_Factory) (this.entryMapperProvider = ConversationsListEntryMapper_Factory.create(this.messagingComponentImpl.contextProvider, this.dateFormatterProvider, this.messagingComponentImpl.messagingSettingsProvider, this.conversationsListStorageProvider, messageTimeFormatterFactory));
            // The repository provider is unscoped. ConversationsListCache_Factory.create takes no
            // dependencies, and its cache becomes part of whatever repository is resolved.
            ConversationsListRepository_Factory repositoryFactory = (ConversationsListRepository_Factory) (this.conversationsListRepositoryProvider = ConversationsListRepository_Factory.create(this.messagingComponentImpl.chatRepositoryProvider, this.messagingComponentImpl.defaultDispatcherProvider, entryMapperFactory, ConversationsListCache_Factory.create()));
            // The view-model factory is memoized per child. Whether the repository underneath is
            // built once depends only on this memoization, since the repository provider itself is
            // unscoped.
            this.viewModelFactoryProvider = DoubleCheck.provider(ConversationListModule_ViewModelFactoryFactory.create(conversationListModule, this.messagingComponentImpl.messagingSettingsProvider, this.messagingComponentImpl.chatRepositoryProvider, this.activityProvider, repositoryFactory, this.messagingComponentImpl.conversationKitBridgeProvider, this.messagingComponentImpl.analyticsTrackerProvider));
        }

        FragmentManager fragmentManager() {
            // Resolved on each call from this child's FragmentHost and activity.
            return FragmentManagerResolver.fragmentManager(this.fragmentHost, this.activity);
        }

        FragmentNavigator fragmentNavigator() {
            // A new navigator per inject, bound to this child's host container id.
            return new FragmentNavigator(fragmentManager(), this.fragmentHost.containerId());
        }

        @Override
        public void inject(ConversationListFragment fragment) {
            injectConversationListFragment(fragment);
        }
    }

    /**
     * Child factory for the messaging activity.
     */
    private static final class MessagingActivityFactory
            implements MessagingActivityComponent.Factory {
        private final MessagingComponentImpl messagingComponentImpl;

        private MessagingActivityFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }

        @Override
        public MessagingActivityComponent create(AppCompatActivity activity, SavedStateOwner savedStateOwner, Bundle bundle) {
            Preconditions.checkNotNull(activity);
            // Both activity and savedStateOwner are checked; the bundle passes through unchecked
            // and may be null.
            Preconditions.checkNotNull(savedStateOwner);
            // A new MessagingActivityModule and FragmentHost per child; navigators from different
            // activities never share a host.
            return new MessagingActivityInjector(this.messagingComponentImpl, new MessagingActivityModule(), new FragmentHost(), activity, savedStateOwner, bundle);
        }
    }
}
