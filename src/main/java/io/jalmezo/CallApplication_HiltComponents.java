/*
 * Declares one abstract class per Hilt scope. Each class gathers, through the interfaces it
 * implements, the injector methods for that scope's Android classes and the entry points that hand
 * out builders for the scopes below it. Control runs down a chain: the singleton component yields
 * the activity-retained and service builders, the activity-retained component yields the activity
 * builder, the activity component yields the fragment and view builders, and the fragment
 * component yields the view-with-fragment builder. No class here holds state; the generated Dagger
 * class supplies every method.
 */
package io.jalmezo;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.jalmezo.data.receiver.PhoneStateReceiver_GeneratedInjector;
import io.jalmezo.ui.TestActivity_GeneratedInjector;
import io.jalmezo.ui.callStyle.CallStyleActivity_GeneratedInjector;
import io.jalmezo.ui.contact.ContactThemeActivity_GeneratedInjector;
import io.jalmezo.ui.contact.SelectContactActivity_GeneratedInjector;
import io.jalmezo.ui.contact.SelectContactFragment_GeneratedInjector;
import io.jalmezo.ui.main.MainActivity_GeneratedInjector;
import io.jalmezo.ui.main.ThemeSettingDialogFragment_GeneratedInjector;
import io.jalmezo.ui.preview.DownloadFragment_GeneratedInjector;
import io.jalmezo.ui.preview.PreviewActivity_GeneratedInjector;
import io.jalmezo.ui.preview.ThemeFragment_GeneratedInjector;
import io.jalmezo.ui.preview.UnlockFragment_GeneratedInjector;

/**
 * The component hierarchy of CallApplication. DaggerCallApplication_HiltComponents_SingletonC
 * implements each of these classes.
 */
public final class CallApplication_HiltComponents {
  /**
   * The constructor is private and empty, so the outer class serves only as a namespace for the
   * nested component classes.
   */
  private CallApplication_HiltComponents() {
  }

  /**
   * Application-wide component that injects CallApplication and PhoneStateReceiver and exposes the
   * builders for the activity-retained and service components below it.
   */
  public abstract static class SingletonC implements CallApplication_GeneratedInjector,
      PhoneStateReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the singleton and activity components. Its entry points hand out the activity
   * component builder and the retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * SingletonC's activity-retained builder entry point returns a builder of this type.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component that injects the six activities listed first. It also carries the entry
   * points used by the default view-model factory and exposes the builders for the fragment and
   * view components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CallStyleActivity_GeneratedInjector,
      ContactThemeActivity_GeneratedInjector,
      SelectContactActivity_GeneratedInjector,
      PreviewActivity_GeneratedInjector,
      TestActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for view models; HiltViewModelFactory reaches the view-model factories through the
   * entry point implemented here.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service scope with no injectors of its own; it is built through the service builder entry
   * point on SingletonC.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-fragment component that injects the five fragments listed first and exposes the builder
   * for views that belong to a fragment.
   */
  public abstract static class FragmentC implements SelectContactFragment_GeneratedInjector,
      ThemeSettingDialogFragment_GeneratedInjector,
      DownloadFragment_GeneratedInjector,
      ThemeFragment_GeneratedInjector,
      UnlockFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View scope below ActivityC, built through ActivityC's view builder entry point; it injects no
   * views.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View scope below FragmentC, built through the entry point that FragmentC implements.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
