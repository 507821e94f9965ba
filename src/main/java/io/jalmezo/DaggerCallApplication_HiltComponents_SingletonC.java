/*
 * Assembles the app's dependency graph for Hilt: a root component holds the two modules and builds
 * app-wide objects on demand, and nested components for retained activity scope, activity,
 * fragment, view, view-with-fragment, view model and service hang off it, each keeping references
 * to its parents. Every child is made by a builder that collects its one runtime argument, rejects
 * null, and then constructs the component. Injection methods fill fields of the receiver,
 * activities and fragments through member injectors, passing freshly built dependencies. View
 * models are found by class name in a map whose providers use an integer id to pick the
 * construction method; the retained lifecycle is the only value this file memoizes.
 */
package io.jalmezo;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.jalmezo.data.CallRepository;
import io.jalmezo.data.DestFileRepository;
import io.jalmezo.data.ThemeRepository;
import io.jalmezo.data.analytics.Analytics;
import io.jalmezo.data.db.AppDatabase;
import io.jalmezo.data.domain.download.DownloadThemeUseCase;
import io.jalmezo.data.domain.theme.GetAvailableThemesUseCase;
import io.jalmezo.data.domain.theme.GetThemeUseCase;
import io.jalmezo.data.domain.theme.ObserveThemeModeUseCase;
import io.jalmezo.data.domain.theme.SetThemeUseCase;
import io.jalmezo.data.prefs.PreferenceStorage;
import io.jalmezo.data.receiver.PhoneStateReceiver;
import io.jalmezo.data.receiver.PhoneStateReceiver_MembersInjector;
import io.jalmezo.di.AppModule;
import io.jalmezo.di.AppModule_AnalyticsFactory;
import io.jalmezo.di.AppModule_ProvideAppDatabaseFactory;
import io.jalmezo.di.AppModule_ProvideAppFileDirFactory;
import io.jalmezo.di.AppModule_ProvideContentResolverFactory;
import io.jalmezo.di.AppModule_ProvideFirebaseFirestoreFactory;
import io.jalmezo.di.AppModule_ProvidePreferenceStorageFactory;
import io.jalmezo.ui.TestActivity;
import io.jalmezo.ui.TestActivity_MembersInjector;
import io.jalmezo.ui.callStyle.CallStyleActivity;
import io.jalmezo.ui.callStyle.CallStyleViewModel;
import io.jalmezo.ui.callStyle.CallStyleViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.contact.ContactAdapter;
import io.jalmezo.ui.contact.ContactThemeActivity;
import io.jalmezo.ui.contact.ContactThemeActivity_MembersInjector;
import io.jalmezo.ui.contact.ContactThemeAdapter;
import io.jalmezo.ui.contact.ContactThemeViewModel;
import io.jalmezo.ui.contact.ContactThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.contact.SelectContactActivity;
import io.jalmezo.ui.contact.SelectContactFragment;
import io.jalmezo.ui.contact.SelectContactFragment_MembersInjector;
import io.jalmezo.ui.contact.SelectContactViewModel;
import io.jalmezo.ui.contact.SelectContactViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.main.MainActivity;
import io.jalmezo.ui.main.MainViewModel;
import io.jalmezo.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.main.ThemeSettingDialogFragment;
import io.jalmezo.ui.main.ThemeSettingViewModel;
import io.jalmezo.ui.main.ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.preview.DownloadFragment;
import io.jalmezo.ui.preview.DownloadViewModel;
import io.jalmezo.ui.preview.DownloadViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.preview.PreviewActivity;
import io.jalmezo.ui.preview.PreviewViewModel;
import io.jalmezo.ui.preview.PreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.preview.ThemeFragment;
import io.jalmezo.ui.preview.ThemeViewModel;
import io.jalmezo.ui.preview.ThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.preview.UnlockFragment;
import io.jalmezo.ui.preview.UnlockViewModel;
import io.jalmezo.ui.preview.UnlockViewModel_HiltModules_KeyModule_ProvideFactory;
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component of the tree. It keeps the two modules and offers private factory methods for
 * app-wide objects, which every child reaches through its singletonC reference. None of those
 * methods caches, so each call runs the provider or constructor again.
 */
public final class DaggerCallApplication_HiltComponents_SingletonC extends CallApplication_HiltComponents.SingletonC {
  /**
   * Supplies the Context passed to every AppModule provider below and the Application handed to
   * the view model factory; Builder.build refuses to run without it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Receives every provider call below; Builder.build falls back to a new AppModule when none was
   * given.
   */
  private final AppModule appModule;

  /**
   * Self reference handed to each child builder and component so that all of them share this one
   * root instead of building their own.
   */
  private final DaggerCallApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Private so that Builder.build is the only way in, which guarantees that both modules are
   * non-null once this constructor runs.
   */
  private DaggerCallApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the AppModule provider with the application context each time, so whether the same
   * storage object comes back depends on that provider, not on this class.
   */
  private PreferenceStorage preferenceStorage() {
    return AppModule_ProvidePreferenceStorageFactory.providePreferenceStorage(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Content resolver for the application context; the root, activity and fragment adapters each
   * fetch it through this method.
   */
  private ContentResolver contentResolver() {
    return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Asks the provider for the database on every call; any sharing of a single database instance
   * has to come from AppModule.
   */
  private AppDatabase appDatabase() {
    return AppModule_ProvideAppDatabaseFactory.provideAppDatabase(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Directory handed to DestFileRepository; AppModule resolves it from the application context.
   */
  private File file() {
    return AppModule_ProvideAppFileDirFactory.provideAppFileDir(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new repository on every call, over whatever directory file() returns at that moment.
   */
  private DestFileRepository destFileRepository() {
    return new DestFileRepository(file());
  }

  /**
   * Argument order must match the CallRepository constructor: resolver, database, then file
   * repository. Each call also builds a fresh DestFileRepository through destFileRepository().
   */
  private CallRepository callRepository() {
    return new CallRepository(contentResolver(), appDatabase(), destFileRepository());
  }

  /**
   * Analytics comes from AppModule with the application context; the receiver and several view
   * models fetch it through here.
   */
  private Analytics analytics() {
    return AppModule_AnalyticsFactory.analytics(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Each call returns a new builder; the ActivityRetainedCImpl it makes owns its own lazily
   * created lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The returned builder must be given a Service before build, or build throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Left empty because no members of CallApplication are injected by this component.
   */
  @Override
  public void injectCallApplication(CallApplication callApplication) {
  }

  /**
   * Routes to the private helper, which returns the instance, so the public void signature of the
   * parent type can be kept.
   */
  @Override
  public void injectPhoneStateReceiver(PhoneStateReceiver phoneStateReceiver) {
    injectPhoneStateReceiver2(phoneStateReceiver);
  }

  /**
   * Sets three fields in order; each value is newly obtained, so, for example, the CallRepository
   * passed here has its own DestFileRepository rather than one shared with other injections.
   */
  private PhoneStateReceiver injectPhoneStateReceiver2(PhoneStateReceiver instance) {
    PhoneStateReceiver_MembersInjector.injectPreferenceStorage(instance, preferenceStorage());
    PhoneStateReceiver_MembersInjector.injectCallRepository(instance, callRepository());
    PhoneStateReceiver_MembersInjector.injectAnalytics(instance, analytics());
    return instance;
  }

  /**
   * Collects the modules for the root. AppModule is optional and ApplicationContextModule is
   * required: setting only the context module gives a component with a default AppModule, while
   * setting neither makes build throw on the missing context module.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on null, so a null module is never stored and later hidden by
     * the default in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The default AppModule has to be chosen before the requirement check, since only the context
     * module has no fallback.
     */
    public CallApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerCallApplication_HiltComponents_SingletonC(appModule, applicationContextModule);
    }
  }

  /**
   * Needs no runtime argument, so build can construct the retained component straight away from
   * the root.
   */
  private static final class ActivityRetainedCBuilder implements CallApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public CallApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Holds the Service until build; calling service again replaces the earlier value.
   */
  private static final class ServiceCBuilder implements CallApplication_HiltComponents.ServiceC.Builder {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public CallApplication_HiltComponents.ServiceC build() {
      // Throws when service(...) was never called, so a ServiceCImpl is never built without its
      // Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Carries the full parent chain (root, retained, activity, fragment) so the view component can
   * reach bindings of every outer scope.
   */
  private static final class ViewWithFragmentCBuilder implements CallApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ActivityCImpl.FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        ActivityCImpl.FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      // Null is rejected here rather than at build, so the error shows up at the call that passed
      // it.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public CallApplication_HiltComponents.ViewWithFragmentC build() {
      // Build fails unless view(...) was called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * A new one is made for each factory request, so every SavedStateHandle gets its own
   * ViewModelCImpl under the same retained parent.
   */
  private static final class ViewModelCBuilder implements CallApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is required; build checks for it and throws when it is missing.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public CallApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder, so the fragment component shares that
   * activity's component and retained parent.
   */
  private static final class FragmentCBuilder implements CallApplication_HiltComponents.FragmentC.Builder {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public CallApplication_HiltComponents.FragmentC build() {
      // Without fragment(...) this check throws and no FragmentCImpl is constructed.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new ActivityCImpl.FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Innermost component for a view inside a fragment; it keeps references up the chain and
   * declares no injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends CallApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ActivityCImpl.FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same shape as the other components, where it is passed on to
     * child builders or providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        ActivityCImpl.FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Activity-level component. It injects activity fields, supplies the view model factory, and
   * builds fragment, view and view model components tied to its retained parent.
   */
  private static final class ActivityCImpl extends CallApplication_HiltComponents.ActivityC {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into the fragment and view builders so that their components point back at this exact
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Only the two parent references are stored; the Activity itself is kept in no field.
     */
    private ActivityCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The helper sets the CallRepository field on the activity.
     */
    @Override
    public void injectTestActivity(TestActivity testActivity) {
      injectTestActivity2(testActivity);
    }

    /**
     * Empty like the other blank inject methods here, because this component sets no fields on
     * these activities.
     */
    @Override
    public void injectCallStyleActivity(CallStyleActivity callStyleActivity) {
    }

    /**
     * The helper gives the activity a ContactThemeAdapter built over the app content resolver.
     */
    @Override
    public void injectContactThemeActivity(ContactThemeActivity contactThemeActivity) {
      injectContactThemeActivity2(contactThemeActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectPreviewActivity(PreviewActivity previewActivity) {
    }

    @Override
    public void injectSelectContactActivity(SelectContactActivity selectContactActivity) {
    }

    /**
     * Combines the Application, the set of view model keys and a new ViewModelCBuilder tied to
     * this activity's retained component, so view models made through it hang off that retained
     * parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The ten keys here must match the ten map entries in ViewModelCImpl.getHiltViewModelMap.
      // There are two classes named ThemeViewModel in different packages. The one from
      // io.jalmezo.ui.theme is written fully qualified so it does not collide with the imported
      // io.jalmezo.ui.preview.ThemeViewModel.
      return ImmutableSet.<String>of(CallStyleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectContactViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), io.jalmezo.ui.theme.ThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnlockViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a fresh builder on every call; the caller has to supply a SavedStateHandle before
     * build.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment components made here share this activity component as their parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views attached straight to the activity get a ViewCImpl whose parent is this activity
     * component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The CallRepository comes from the root, so each injection builds a new repository chain.
     */
    private TestActivity injectTestActivity2(TestActivity instance) {
      TestActivity_MembersInjector.injectCallRepository(instance, singletonC.callRepository());
      return instance;
    }

    /**
     * A new adapter is built for each injected activity, never shared between activities.
     */
    private ContactThemeActivity injectContactThemeActivity2(ContactThemeActivity instance) {
      ContactThemeActivity_MembersInjector.injectContactThemeAdapter(instance, contactThemeAdapter());
      return instance;
    }

    /**
     * The only dependency is the content resolver from the root.
     */
    private ContactThemeAdapter contactThemeAdapter() {
      return new ContactThemeAdapter(singletonC.contentResolver());
    }

    /**
     * View component under an activity; it keeps its parents and declares no injection methods of
     * its own.
     */
    private static final class ViewCImpl extends CallApplication_HiltComponents.ViewC {
      private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * Builds ViewCImpl for views that are not inside a fragment; the view argument is required.
     */
    private static final class ViewCBuilder implements CallApplication_HiltComponents.ViewC.Builder {
      private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View viewParam) {
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
      }

      @Override
      public CallApplication_HiltComponents.ViewC build() {
        // Throws when view(...) was skipped.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Fragment-level component; it injects fragment fields and forwards view model factory
     * requests to its activity.
     */
    private static final class FragmentCImpl extends CallApplication_HiltComponents.FragmentC {
      private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Passed to ViewWithFragmentCBuilder so that views inside this fragment point back at it.
       */
      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      /**
       * The helper sets the ContactAdapter field on the fragment.
       */
      @Override
      public void injectSelectContactFragment(SelectContactFragment selectContactFragment) {
        injectSelectContactFragment2(selectContactFragment);
      }

      /**
       * Blank because this component sets no fields on these fragments.
       */
      @Override
      public void injectDownloadFragment(DownloadFragment downloadFragment) {
      }

      @Override
      public void injectThemeFragment(ThemeFragment themeFragment) {
      }

      @Override
      public void injectThemeSettingDialogFragment(ThemeSettingDialogFragment themeSettingDialogFragment) {
      }

      @Override
      public void injectUnlockFragment(UnlockFragment unlockFragment) {
      }

      /**
       * Forwards to the activity, so fragment view models use the same key set and the same
       * retained parent as the activity's.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Views built inside the fragment get every outer component, this fragment included.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * Each injection receives a newly made adapter.
       */
      private SelectContactFragment injectSelectContactFragment2(SelectContactFragment instance) {
        SelectContactFragment_MembersInjector.injectContactAdapter(instance, contactAdapter());
        return instance;
      }

      /**
       * Built over the root's content resolver, the same way as the activity's
       * ContactThemeAdapter.
       */
      private ContactAdapter contactAdapter() {
        return new ContactAdapter(singletonC.contentResolver());
      }
    }
  }

  /**
   * View model component, one per SavedStateHandle. It holds one provider per view model class and
   * exposes them as a map keyed by class name.
   */
  private static final class ViewModelCImpl extends CallApplication_HiltComponents.ViewModelC {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The ten provider fields are assigned once in initialize; they are not final because they are
     * set from a method, not in the constructor body.
     */
    private Provider<CallStyleViewModel> callStyleViewModelProvider;

    private Provider<ContactThemeViewModel> contactThemeViewModelProvider;

    private Provider<DownloadViewModel> downloadViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<PreviewViewModel> previewViewModelProvider;

    private Provider<SelectContactViewModel> selectContactViewModelProvider;

    private Provider<ThemeSettingViewModel> themeSettingViewModelProvider;

    private Provider<ThemeViewModel> themeViewModelProvider;

    private Provider<io.jalmezo.ui.theme.ThemeViewModel> themeViewModelProvider2;

    private Provider<UnlockViewModel> unlockViewModelProvider;

    private ViewModelCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run before getHiltViewModelMap is called; otherwise the map would be filled with null
      // providers.
      initialize(savedStateHandleParam);

    }

    /**
     * Each call builds a new use case with its own preference storage lookup.
     */
    private ObserveThemeModeUseCase observeThemeModeUseCase() {
      return new ObserveThemeModeUseCase(singletonC.preferenceStorage());
    }

    private GetThemeUseCase getThemeUseCase() {
      return new GetThemeUseCase(singletonC.preferenceStorage());
    }

    /**
     * A new delegate, with two new use cases, is built for each view model that asks for one, so
     * two view models never share a delegate instance.
     */
    private ThemedActivityDelegateImpl themedActivityDelegateImpl() {
      return new ThemedActivityDelegateImpl(observeThemeModeUseCase(), getThemeUseCase());
    }

    private CallStyleViewModel callStyleViewModel() {
      // Arguments follow the constructor order: delegate, storage, analytics.
      return new CallStyleViewModel(themedActivityDelegateImpl(), singletonC.preferenceStorage(), singletonC.analytics());
    }

    private ContactThemeViewModel contactThemeViewModel() {
      return new ContactThemeViewModel(themedActivityDelegateImpl(), singletonC.appDatabase());
    }

    /**
     * Combines the root's file repository with preference storage; each call builds both anew.
     */
    private DownloadThemeUseCase downloadThemeUseCase() {
      return new DownloadThemeUseCase(singletonC.destFileRepository(), singletonC.preferenceStorage());
    }

    private DownloadViewModel downloadViewModel() {
      return new DownloadViewModel(downloadThemeUseCase());
    }

    /**
     * The Firestore provider takes only the AppModule, not the application context.
     */
    private ThemeRepository themeRepository() {
      return new ThemeRepository(AppModule_ProvideFirebaseFirestoreFactory.provideFirebaseFirestore(singletonC.appModule));
    }

    private MainViewModel mainViewModel() {
      // Builds the largest dependency set of any view model here: delegate, repository, storage,
      // database, file repository and analytics, each freshly fetched.
      return new MainViewModel(themedActivityDelegateImpl(), themeRepository(), singletonC.preferenceStorage(), singletonC.appDatabase(), singletonC.destFileRepository(), singletonC.analytics());
    }

    private PreviewViewModel previewViewModel() {
      // Needs no delegate, only storage and the file repository.
      return new PreviewViewModel(singletonC.preferenceStorage(), singletonC.destFileRepository());
    }

    private SelectContactViewModel selectContactViewModel() {
      // Same dependency shape as contactThemeViewModel: a delegate plus the database.
      return new SelectContactViewModel(themedActivityDelegateImpl(), singletonC.appDatabase());
    }

    private SetThemeUseCase setThemeUseCase() {
      return new SetThemeUseCase(singletonC.preferenceStorage());
    }

    private ThemeSettingViewModel themeSettingViewModel() {
      // GetAvailableThemesUseCase is built with no arguments; getThemeUseCase is called again
      // here, so this view model's use case is separate from any delegate's.
      return new ThemeSettingViewModel(setThemeUseCase(), singletonC.analytics(), getThemeUseCase(), new GetAvailableThemesUseCase());
    }

    /**
     * This is the io.jalmezo.ui.preview ThemeViewModel, which sits behind id 7.
     */
    private ThemeViewModel themeViewModel() {
      return new ThemeViewModel(singletonC.destFileRepository(), singletonC.appDatabase(), singletonC.analytics(), singletonC.preferenceStorage());
    }

    /**
     * This is the io.jalmezo.ui.theme ThemeViewModel, which sits behind id 8. The suffix 2 only
     * separates it from the same simple name in io.jalmezo.ui.preview.
     */
    private io.jalmezo.ui.theme.ThemeViewModel themeViewModel2() {
      return new io.jalmezo.ui.theme.ThemeViewModel(themedActivityDelegateImpl());
    }

    /**
     * Only storage is injected.
     */
    private UnlockViewModel unlockViewModel() {
      return new UnlockViewModel(singletonC.preferenceStorage());
    }

    /**
     * Ties each provider to an id from 0 to 9, and the ids must match the cases in
     * SwitchingProvider.get. The providers do not cache, so each get builds a new view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Example: callStyleViewModelProvider.get() reaches case 0 and calls callStyleViewModel(),
      // which builds a new delegate, storage and analytics, then a CallStyleViewModel.
      this.callStyleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.contactThemeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.downloadViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.previewViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.selectContactViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.themeSettingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      // Ids 7 and 8 separate the two ThemeViewModel classes that share a simple name; swapping
      // them would hand out the wrong type under each key.
      this.themeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.themeViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.unlockViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
    }

    /**
     * Keys are fully qualified class names, so the two ThemeViewModels get distinct keys; the
     * ImmutableMap builder would throw on a duplicate key. The raw Provider casts are needed
     * because a Provider of a subtype is not a Provider<ViewModel> in Java generics.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(10).put("io.jalmezo.ui.callStyle.CallStyleViewModel", ((Provider) callStyleViewModelProvider)).put("io.jalmezo.ui.contact.ContactThemeViewModel", ((Provider) contactThemeViewModelProvider)).put("io.jalmezo.ui.preview.DownloadViewModel", ((Provider) downloadViewModelProvider)).put("io.jalmezo.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("io.jalmezo.ui.preview.PreviewViewModel", ((Provider) previewViewModelProvider)).put("io.jalmezo.ui.contact.SelectContactViewModel", ((Provider) selectContactViewModelProvider)).put("io.jalmezo.ui.main.ThemeSettingViewModel", ((Provider) themeSettingViewModelProvider)).put("io.jalmezo.ui.preview.ThemeViewModel", ((Provider) themeViewModelProvider)).put("io.jalmezo.ui.theme.ThemeViewModel", ((Provider) themeViewModelProvider2)).put("io.jalmezo.ui.preview.UnlockViewModel", ((Provider) unlockViewModelProvider)).build();
    }

    /**
     * One class serves all ten view models; the id picks the method to call, so no separate
     * provider class is needed for each type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; only 0 to 9 map to a view model.
       */
      private final int id;

      SwitchingProvider(DaggerCallApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is right only when T matches the type behind the id, which initialize
       * ensures by pairing each field with its id.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // io.jalmezo.ui.callStyle.CallStyleViewModel 
          return (T) viewModelCImpl.callStyleViewModel();

          case 1: // io.jalmezo.ui.contact.ContactThemeViewModel 
          return (T) viewModelCImpl.contactThemeViewModel();

          case 2: // io.jalmezo.ui.preview.DownloadViewModel 
          return (T) viewModelCImpl.downloadViewModel();

          case 3: // io.jalmezo.ui.main.MainViewModel 
          return (T) viewModelCImpl.mainViewModel();

          case 4: // io.jalmezo.ui.preview.PreviewViewModel 
          return (T) viewModelCImpl.previewViewModel();

          case 5: // io.jalmezo.ui.contact.SelectContactViewModel 
          return (T) viewModelCImpl.selectContactViewModel();

          case 6: // io.jalmezo.ui.main.ThemeSettingViewModel 
          return (T) viewModelCImpl.themeSettingViewModel();

          case 7: // io.jalmezo.ui.preview.ThemeViewModel 
          return (T) viewModelCImpl.themeViewModel();

          case 8: // io.jalmezo.ui.theme.ThemeViewModel 
          return (T) viewModelCImpl.themeViewModel2();

          case 9: // io.jalmezo.ui.preview.UnlockViewModel 
          return (T) viewModelCImpl.unlockViewModel();

          // Any id outside 0 to 9 throws an AssertionError that carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component for an activity. It lazily creates its lifecycle object once and builds
   * activity components that share it.
   */
  private static final class ActivityRetainedCImpl extends CallApplication_HiltComponents.ActivityRetainedC {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds a MemoizedSentinel until the first request, then the lifecycle itself; volatile so
     * that a thread reading outside the lock sees the published object.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    /**
     * Each activity component made here shares this retained component, and so the same lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Double-checked locking: one volatile read, and if it is still the sentinel, lock on that
     * sentinel and read again. A thread that lost the race finds the object already created and
     * does not make a second one. Later calls skip the lock.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        // Every caller reads the same sentinel object before creation, so all of them contend for
        // one monitor.
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // reentrantCheck throws if the field already holds a different object, meaning
            // creation recursed into itself; otherwise it returns the new object, which is stored.
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * Builds ActivityCImpl under this retained component; the Activity is required.
     */
    private static final class ActivityCBuilder implements CallApplication_HiltComponents.ActivityC.Builder {
      private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerCallApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activityParam) {
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public CallApplication_HiltComponents.ActivityC build() {
        // Throws when activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
      }
    }
  }

  /**
   * Service-level component; it keeps the root but declares no injection methods, so no service
   * fields are set here.
   */
  private static final class ServiceCImpl extends CallApplication_HiltComponents.ServiceC {
    private final DaggerCallApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerCallApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
