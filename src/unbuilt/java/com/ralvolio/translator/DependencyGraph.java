/*
 * Builds a dependency container from component descriptions and answers lookups for single
 * providers and provider sets. The constructor gathers components from the event dispatcher, the
 * graph itself, the given list and each component source, and validates them. It then wraps each
 * component in a provider, binds type-0 components singly and other types into sets, and checks
 * required dependencies. Work that fills earlier placeholders is collected under the instance lock
 * and run after it. Lookups take the same lock, and startEager triggers eager creation for its
 * first caller only.
 */
package com.ralvolio.translator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

//서로 다른 종속성 그래프를 관리하고 초기화하는 형식
public final class DependencyGraph extends UiUtils implements ComponentContainer {
    public static final int DEFAULT_FLAG = 0;
    public final EventDispatcher executorRunner;   // 대기 중인 이벤트를 게시하는 디스패처
    // 그래프에 등록된 모든 구성 요소와 그 공급자
    public final HashMap<Component<?>, Provider<?>> providers = new HashMap<>();

    //이 맵에는 개별 바인딩을 나타내는 항목만 제공
    public final HashMap<Class<?>, Provider<?>> bindings = new HashMap<>();
    //  다중 바인딩을 나타내는 항목만 제공
    public final HashMap<Class<?>, LazySetProvider<?>> multiBindings = new HashMap<>();
    /**
     * Stays null until startEager swaps it to true; only the first compareAndSet from null
     * succeeds.
     */
    public final AtomicReference<Boolean> started = new AtomicReference<>(); //빠른 초기화 여부를 나타내는 값

    /**
     * Order matters: providers must be filled before collectDuplicates and buildSetProviders read
     * them, and validateDependencies runs last, so it sees every single and set binding before
     * reporting a missing one.
     */
    public DependencyGraph(Executor executor, ArrayList<Provider<Executable>> componentSources, ArrayList<Component<?>> moduleComponents) {
        executorRunner = new EventDispatcher(executor);
        // DependencyGraph 자체와 주어진 구성 요소
        ArrayList<Component<?>> allComponents = new ArrayList<>();
        //디스패처와 그래프 자체를 구성 요소로 추가한다
        allComponents.add(Component.of(executorRunner, EventDispatcher.class, EventSubscriber.class, EventPublisher.class));
        allComponents.add(Component.of(this, ComponentContainer.class));
        for (Component<?> component : moduleComponents) {
            // Null entries in the given list are skipped rather than registered.
            if (component != null) {
                allComponents.add(component);
            }
        }
        ArrayList<Provider<Executable>> unresolved = new ArrayList<>();
        for (Object moduleDepProvider : componentSources) {
            // Sources are copied into a separate list so the loop below can drop entries through
            // its iterator without changing componentSources.
            Provider moduleDep = (Provider) moduleDepProvider;
            unresolved.add(moduleDep);
        }
        List<Runnable> providersFinalization = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Provider<Executable>> it = unresolved.iterator(); it.hasNext(); ) {
                Provider<Executable> module = it.next();
                try {
                    // A non-null result contributes all its components and is removed. A
                    // ComponentLoadException also removes the source, with nothing added. A null
                    // result leaves the source in unresolved.
                    Executable moduleInstance = module.get();
                    if (moduleInstance != null) {
                        allComponents.addAll(moduleInstance.getComponents());
                        it.remove();
                    }
                } catch (ComponentLoadException ex) {
                    it.remove();
                }
            }

            // When nothing is registered yet, only the new components are validated; otherwise the
            // existing keys are validated together with the new ones, so the checks span both
            // groups.
            if (providers.isEmpty()) {
                DependencyGraphValidator.validateDependencyGraph(allComponents);
            } else {
                ArrayList<Component<?>> existing = new ArrayList<>(providers.keySet());
                existing.addAll(allComponents);
                DependencyGraphValidator.validateDependencyGraph(existing);
            }

            for (Component<?> component : allComponents) {
                // Each component maps to a LazyProvider over a ComponentInitializer for this
                // graph; the bindings built next point at these same provider objects.
                providers.put(component, new LazyProvider<>(new ComponentInitializer(this, component  )));
            }
            // 필요한 모든 공급자가 준비되었으므로 바인딩 맵을 채운다
            providersFinalization.addAll(collectDuplicates(allComponents));
            // Set bindings are built after single ones, and both return runnables instead of
            // filling existing entries while the lock is held.
            providersFinalization.addAll(buildSetProviders());
            validateDependencies(); //바인딩을 검증한다
        }
        //그래프를 채운 뒤 보류된 공급자 연결을 실행한다
        for (Runnable runnable : providersFinalization) {
            // Runs after the synchronized block has ended, so filling placeholders and existing
            // sets happens without the graph's lock.
            runnable.run();
        }
        // Non-null only if startEager has already set it to true; in that case components of
        // instantiation 2 are created as well.
        Boolean eager = started.get();
        // 빠른 초기화가 이미 요청되었으면 바로 초기화한다
        if (eager != null) {
            initializeEager(providers, eager);
        }
    }

    @Override
    public final synchronized <T> Provider<T> getProvider(Class<T> type) {
        //기본사항 바인딩에서 찾는다
        return (Provider<T>) bindings.get(type);
    }

    @Override
    public final synchronized <T> Provider<Set<T>> getSetProvider(Class<T> type) {
        //멀티 바인딩으로 간다
        LazySetProvider<T> set = (LazySetProvider<T>) multiBindings.get(type);
        if (set != null) {
            return set;
        }
        //발견 못했으면 빈 집합을 리턴한다
        return Collections::emptySet;
    }

    // instantiation 값이 1 이면 항상, 2 이면 instantiateExecutables 가 true 일 때 구성 요소를 미리 초기화하고
    // 대기 중인 이벤트를 게시한다.
    public final void initializeEager(Map<Component<?>, Provider<?>> executablesByType, boolean instantiateExecutables) {
        // Example: with instantiateExecutables false, a component of instantiation 1 is created
        // through provider.get, one of 2 is skipped, and any other value is never created here.
        for (Map.Entry<Component<?>, Provider<?>> entry : executablesByType.entrySet()) {
            Component<?> type = entry.getKey();
            Provider<?> provider = entry.getValue();
            if ((type.instantiation == 1) || ((type.instantiation == 2) && instantiateExecutables)) {
                provider.get();
            }
        }
        //대기 중인 이벤트를 꺼내 게시한다
        Collection<QueuedEvent> executables;
        // The queue is taken and the field nulled under the dispatcher's lock, so two concurrent
        // calls cannot both take the same queue; publishing then happens outside that lock.
        synchronized (executorRunner) {
            executables = executorRunner.pendingEvents;
            if (executables != null) {
                executorRunner.pendingEvents = null;
            }
        }
        if (executables != null) {
            for (QueuedEvent executable : executables) {
                executorRunner.publish(executable);
            }
        }
    }

    public final void startEager() {
        // Later callers return at once, so eager creation through this method happens at most
        // once.
        boolean firstThreadToStart = started.compareAndSet(null, true);
        if (!firstThreadToStart) {
            return;
        }
        HashMap<Component<?>, Provider<?>> providersToRun;
        synchronized (this) {
            // The map is copied under the lock and the copy is iterated outside it, so
            // provider.get runs without holding the graph's lock.
            providersToRun = new HashMap<>(this.providers);
        }
        initializeEager(providersToRun, true);
    }

    // 종속성 type: 1 은 필수, 2 는 집합 종속성
    public final void validateDependencies() {
        // Example: a type 2 dependency with no set binding gets an empty LazySetProvider, so type
        // 2 never throws. A type 1 dependency with no single binding throws
        // MissingDependencyException. A dependency of any other type with no binding gets a
        // LazyHolder placeholder that collectDuplicates can later fill.
        for (Component<?> component : providers.keySet()) {
            for (Dependency dep : component.dependencies) {
                if (dep.type == 2 && !multiBindings.containsKey(dep.dependencyClass)) {
                    multiBindings.put(dep.dependencyClass, new LazySetProvider<>(Collections.emptySet()));
                    continue;
                }

                if (!bindings.containsKey(dep.dependencyClass)) {
                    if (dep.type == 1) {
                        throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", component, dep.dependencyClass));
                    }
                    if (dep.type != 2) {
                        bindings.put(dep.dependencyClass, new LazyHolder<>());
                    }
                }
            }
        }
    }

    /**
     * Only type-0 components get single bindings, and each interface they provide maps to their
     * provider. An interface that is already bound is cast to LazyHolder, and a returned
     * LazyHolderFiller links it to the new provider.
     */
    public final ArrayList<Runnable> collectDuplicates(ArrayList<Component<?>> duplicates) {
        ArrayList<Runnable> outlierFinalization = new ArrayList<>();
        //개별 구성 요소를 바인딩하고, 이미 있는 바인딩은 나중에 채우도록 등록한다.
        for (Component<?> duplicate : duplicates) {
            if (duplicate.type != 0) { continue; }
            Provider<?> targetProvider = providers.get(duplicate);
            for (Class<?> clazz : duplicate.providedInterfaces) {
                if (!bindings.containsKey(clazz)) {
                    bindings.put(clazz, targetProvider);
                } else {
                    LazyHolder<?> outlier = (LazyHolder<?>) bindings.get(clazz);
                    outlierFinalization.add(new LazyHolderFiller(outlier, targetProvider));
                }
            }
        }
        return outlierFinalization;
    }
    //다중 바인딩에 대한 별도의 맵을 초기화 하고 이를 채우기 위한 작업을 모은다
    public final ArrayList<Runnable> buildSetProviders() {

        ArrayList<Runnable> multibinderFinalization = new ArrayList<>();
        //집합 구성 요소의 공급자를 제공하는 클래스별로 모은다
        HashMap<Class<?>, Set<Provider<?>>> multibinders = new HashMap<>();

        // Components of any type except 0 are grouped under each interface they provide; the
        // HashSet keeps one entry per provider object.
        for (Map.Entry<Component<?>, Provider<?>> entry : providers.entrySet()) {
            Component<?> component = entry.getKey();
            if (component.type == 0) {
                continue;
            }
            Provider<?> provider = entry.getValue();
            for (Class<?> clazz : component.providedInterfaces) {

                if (!multibinders.containsKey(clazz)) {
                    multibinders.put(clazz, new HashSet<>());
                }

                multibinders.get(clazz).add(provider);
            }
        }

        //새 클래스는 다중 바인딩으로 등록하고, 이미 있는 다중 바인딩에는 공급자를 나중에 추가한다
        for (Map.Entry<Class<?>, Set<Provider<?>>> entry : multibinders.entrySet()) {
            // A class without a set binding gets a new LazySetProvider over the grouped providers.
            // For a class that already has one, each provider becomes a returned DispatchRunnable
            // for that set, which the constructor runs once the lock is released.
            if (!multiBindings.containsKey(entry.getKey())) {
                multiBindings.put(entry.getKey(), new LazySetProvider<>((Set) entry.getValue()));
                continue;
            }
            @SuppressWarnings("unchecked")
            LazySetProvider<Object> set = (LazySetProvider<Object>) multiBindings.get(entry.getKey());
            for (Provider<?> p : entry.getValue()) {
                multibinderFinalization.add(new DispatchRunnable(set, (Provider<Object>) p, 1));
            }
        }

        return multibinderFinalization;
    }

}
