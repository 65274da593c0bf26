/*
 * Assembles a dependency graph from six supplied values: an Android Context, two coroutine
 * contexts, a config object, a settings object and an async provider. A fluent builder collects
 * them, and build() runs a check helper on each before handing all six to the component
 * constructor. The constructor calls one wiring method that turns each input into a provider and
 * then composes factories over those providers in dependency order. Callers read the graph through
 * two accessors, each calling get() on one provider near the end of that chain.
 */
package com.google.firebase.sessions;

import LaL1YrIV5Kti5svVzS3K84E3LS5q.Kd0gWxppeCqbechkUN4gCRtH2De;
import LaL1YrIV5Kti5svVzS3K84E3LS5q.WLhDpxralsz2meu4hxM;
import LaL1YrIV5Kti5svVzS3K84E3LS5q.Z4N8T9AG8azHd79uvOEmM1rS0z;
import LaL1YrIV5Kti5svVzS3K84E3LS5q.e7CP9SfsywELmhp;

import android.content.Context;

import hG4RWjI69RO2KOdEcBjAku0qrNd.WGikjOGUyHlClgcxSS8sqo;

import jqK8g68VHbXdNM.EXYIxBJ7Qk2YhMoqh;

import kotlin.coroutines.CoroutineContext;

import vkdkjyjOhiytANYhQNE.CsvO0ygqCAik96AH0As;
import vkdkjyjOhiytANYhQNE.DQkmNR6NzjReUL7tzKql;
import vkdkjyjOhiytANYhQNE.FG5uVlLt2XP9NNgGtODRyItJm;
import vkdkjyjOhiytANYhQNE.FQLVM3CdqEDG4iM;
import vkdkjyjOhiytANYhQNE.G8s8Uk85ELcexBN7s2Hzqr;
import vkdkjyjOhiytANYhQNE.GkVX5fKpQ0lIGauA78oY;
import vkdkjyjOhiytANYhQNE.HilsVizYMEvj2QmdE9n6yn5aT;
import vkdkjyjOhiytANYhQNE.I6SJpNJtJjXfh7vUZuKT;
import vkdkjyjOhiytANYhQNE.Jr4zZMGVKX0ZZqA5;
import vkdkjyjOhiytANYhQNE.O1DNBDSOgLXQ9Umj5X;
import vkdkjyjOhiytANYhQNE.PirCyLzi1iO3R;
import vkdkjyjOhiytANYhQNE.QfCrrnZJsrtSLOtK10UH7kVE5;
import vkdkjyjOhiytANYhQNE.S0t8pbSzYq0541OqN6ZBcaR8m9gv;
import vkdkjyjOhiytANYhQNE.eSZhWxOq2xLst6fhnfT;
import vkdkjyjOhiytANYhQNE.fU0FEOUqkEtHAhOhJZTgy3Iwb;
import vkdkjyjOhiytANYhQNE.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U;
import vkdkjyjOhiytANYhQNE.lXrZhx08xD;
import vkdkjyjOhiytANYhQNE.uPkJ4OWIW9IUmqLSEfjiMV3C;

public final class LK4IOHuBqqYKTl1JGu2O2aS {
    /**
     * Returns a new builder on each call, so values set on one builder are held only by that
     * builder.
     */
    public static com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS elh3m8mA6niUvVajNW9LW() {
        return new MuIFGFiSzXwLtjPbxSOrZIswFm();
    }

    /**
     * Each setter passes its argument through a helper, stores the result and returns this for
     * chaining; calling a setter twice keeps only the later value.
     */
    private static final class MuIFGFiSzXwLtjPbxSOrZIswFm
            implements com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS {
        /**
         * Setters and fields do not line up by name: evWq7ToOEBINw fills this field, which becomes
         * the component's second constructor argument, while PXu1F5zxjkgxpe fills uWSCP9nNIvOv50z,
         * the third argument. Swapping the two setter calls swaps which coroutine context each
         * consumer in the graph receives.
         */
        private CoroutineContext BVZqDBHpDcDnJKe1Y1;
        private app.async.provider.MuIFGFiSzXwLtjPbxSOrZIswFm<WGikjOGUyHlClgcxSS8sqo> Fzyw78UOLvTDHnQzrwByDQq;
        private LVmvbz0an3iVosKq4t7eGBW2u4lf.z9Dv4niie8ki PXu1F5zxjkgxpe;
        private Context elh3m8mA6niUvVajNW9LW;
        private app.extensions2.VZA7N37yHAlosolj2ie evWq7ToOEBINw;
        private CoroutineContext uWSCP9nNIvOv50z;

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public MuIFGFiSzXwLtjPbxSOrZIswFm evWq7ToOEBINw(CoroutineContext coroutineContext) {
            this.BVZqDBHpDcDnJKe1Y1 = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.BVZqDBHpDcDnJKe1Y1(coroutineContext);
            return this;
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public MuIFGFiSzXwLtjPbxSOrZIswFm BVZqDBHpDcDnJKe1Y1(app.async.provider.MuIFGFiSzXwLtjPbxSOrZIswFm<WGikjOGUyHlClgcxSS8sqo> provider) {
            this.Fzyw78UOLvTDHnQzrwByDQq = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.BVZqDBHpDcDnJKe1Y1(provider);
            return this;
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public MuIFGFiSzXwLtjPbxSOrZIswFm elh3m8mA6niUvVajNW9LW(app.extensions2.VZA7N37yHAlosolj2ie config) {
            this.evWq7ToOEBINw = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.BVZqDBHpDcDnJKe1Y1(config);
            return this;
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public MuIFGFiSzXwLtjPbxSOrZIswFm uWSCP9nNIvOv50z(LVmvbz0an3iVosKq4t7eGBW2u4lf.z9Dv4niie8ki settings) {
            this.PXu1F5zxjkgxpe = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.BVZqDBHpDcDnJKe1Y1(settings);
            return this;
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm build() {
            // Each of the six fields goes to the same helper together with its class, before the
            // component exists, so whatever that helper does with an unset value happens before
            // any wiring runs.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.elh3m8mA6niUvVajNW9LW, Context.class);
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.BVZqDBHpDcDnJKe1Y1, CoroutineContext.class);
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.uWSCP9nNIvOv50z, CoroutineContext.class);
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.evWq7ToOEBINw, app.extensions2.VZA7N37yHAlosolj2ie.class);
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.PXu1F5zxjkgxpe, LVmvbz0an3iVosKq4t7eGBW2u4lf.z9Dv4niie8ki.class);
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.Fzyw78UOLvTDHnQzrwByDQq, app.async.provider.MuIFGFiSzXwLtjPbxSOrZIswFm.class);
            // Argument order must match the component constructor: context, the context set via
            // evWq7ToOEBINw, the one set via PXu1F5zxjkgxpe, then config, settings and provider.
            return new ysK3yrfLhzipylgT64PGjTOB829z9(this.elh3m8mA6niUvVajNW9LW, this.BVZqDBHpDcDnJKe1Y1, this.uWSCP9nNIvOv50z, this.evWq7ToOEBINw, this.PXu1F5zxjkgxpe, this.Fzyw78UOLvTDHnQzrwByDQq);
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public MuIFGFiSzXwLtjPbxSOrZIswFm Fzyw78UOLvTDHnQzrwByDQq(Context context) {
            this.elh3m8mA6niUvVajNW9LW = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.BVZqDBHpDcDnJKe1Y1(context);
            return this;
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS
        public MuIFGFiSzXwLtjPbxSOrZIswFm PXu1F5zxjkgxpe(CoroutineContext coroutineContext) {
            this.uWSCP9nNIvOv50z = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.QqttSpLccyLVaZ5.BVZqDBHpDcDnJKe1Y1(coroutineContext);
            return this;
        }
    }

    /**
     * Holds one provider handle per node of the graph; the two public accessors read values by
     * calling get() on end providers.
     */
    private static final class ysK3yrfLhzipylgT64PGjTOB829z9 implements com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm {
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<app.extensions2.VZA7N37yHAlosolj2ie> BVZqDBHpDcDnJKe1Y1;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<LVmvbz0an3iVosKq4t7eGBW2u4lf.z9Dv4niie8ki> Fzyw78UOLvTDHnQzrwByDQq;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<CoroutineContext> HkxxqwJ4E0;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<LaL1YrIV5Kti5svVzS3K84E3LS5q.WGikjOGUyHlClgcxSS8sqo> I302DbKl8a4hA3;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<FG5uVlLt2XP9NNgGtODRyItJm> K1WvNSHGB0cI;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<Kd0gWxppeCqbechkUN4gCRtH2De> MV9l3Rc2Ku6TrNYHGEvyfEJ;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<CoroutineContext> MY0RtTdBRtw3qTw;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<G8s8Uk85ELcexBN7s2Hzqr> PXu1F5zxjkgxpe;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<EXYIxBJ7Qk2YhMoqh<lXrZhx08xD>> QdTssKxwdntJ16X0eN0Z5Mgtaj;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<S0t8pbSzYq0541OqN6ZBcaR8m9gv> RbsNK1gBP1wl8JvjeXSLRCTV1e4Y;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<GkVX5fKpQ0lIGauA78oY> Y2kkt2vnJEqrUJ9NlbZjoVk;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<EXYIxBJ7Qk2YhMoqh<WLhDpxralsz2meu4hxM>> Z64So7u6f05IxfAdDT;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<HilsVizYMEvj2QmdE9n6yn5aT> ZuBBBQ7wetAA2oEM52tCUgZh1Z;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<app.async.provider.MuIFGFiSzXwLtjPbxSOrZIswFm<WGikjOGUyHlClgcxSS8sqo>> a370n0pBD7JYMinI9bebGh;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<uPkJ4OWIW9IUmqLSEfjiMV3C> ds6L0UqWd3Tz3VPRZAs;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<LaL1YrIV5Kti5svVzS3K84E3LS5q.MuIFGFiSzXwLtjPbxSOrZIswFm> evWq7ToOEBINw;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<Jr4zZMGVKX0ZZqA5> hq0Nlf9HXAmu3OKsXAwLGS4f;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<LaL1YrIV5Kti5svVzS3K84E3LS5q.QqttSpLccyLVaZ5> kRgpzNGkXRL;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<vkdkjyjOhiytANYhQNE.O6OypAMjaiDP8M0B43mRP1QZtFJs> mF2wtL1vnv9wCc;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<vkdkjyjOhiytANYhQNE.MuIFGFiSzXwLtjPbxSOrZIswFm> rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<FQLVM3CdqEDG4iM> rQh5zVjzZooA6mrL;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> u2evYiD8NwCox1eB;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<Context> uWSCP9nNIvOv50z;
        private JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki<LaL1YrIV5Kti5svVzS3K84E3LS5q.z9Dv4niie8ki> xI4XZkYmTFIS;
        private final ysK3yrfLhzipylgT64PGjTOB829z9 elh3m8mA6niUvVajNW9LW = this;

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm
        public Jr4zZMGVKX0ZZqA5 BVZqDBHpDcDnJKe1Y1() {
            // Reads the provider assigned last in the wiring method. That provider is built on
            // config, I302DbKl8a4hA3, the second-argument coroutine context and rQh5zVjzZooA6mrL,
            // so it depends on nearly the whole graph.
            return this.hq0Nlf9HXAmu3OKsXAwLGS4f.get();
        }

        @Override // com.google.firebase.sessions.MuIFGFiSzXwLtjPbxSOrZIswFm
        public DQkmNR6NzjReUL7tzKql elh3m8mA6niUvVajNW9LW() {
            // Returns the value of the provider assigned inline in the rQh5zVjzZooA6mrL step; the
            // other accessor reaches that same provider indirectly through its wrapped form.
            return this.RbsNK1gBP1wl8JvjeXSLRCTV1e4Y.get();
        }

        private ysK3yrfLhzipylgT64PGjTOB829z9(Context context, CoroutineContext coroutineContext, CoroutineContext coroutineContext2,
                app.extensions2.VZA7N37yHAlosolj2ie config, LVmvbz0an3iVosKq4t7eGBW2u4lf.z9Dv4niie8ki settings,
                app.async.provider.MuIFGFiSzXwLtjPbxSOrZIswFm<WGikjOGUyHlClgcxSS8sqo> provider) {
            // All wiring happens in this one call, and every provider field stays null until it
            // returns.
            uWSCP9nNIvOv50z(context, coroutineContext, coroutineContext2, config, settings, provider);
        }

        // Wires every provider of the component; the wrapped ones create their value only once.
        private void uWSCP9nNIvOv50z(Context context, CoroutineContext coroutineContext, CoroutineContext coroutineContext2,
                app.extensions2.VZA7N37yHAlosolj2ie config, LVmvbz0an3iVosKq4t7eGBW2u4lf.z9Dv4niie8ki settings,
                app.async.provider.MuIFGFiSzXwLtjPbxSOrZIswFm<WGikjOGUyHlClgcxSS8sqo> provider) {
            // Inputs become providers first (config here, context on the next line, then settings,
            // the two coroutine contexts and the async provider), and factories are composed after
            // them. A factory receives the current value of each field it is given, so a field not
            // yet assigned would be passed as null.
            this.BVZqDBHpDcDnJKe1Y1 = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(config);
            // The context provider is created and stored in uWSCP9nNIvOv50z inside this
            // expression, so every later step that reads that field depends on this line running
            // first.
            this.evWq7ToOEBINw = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(LaL1YrIV5Kti5svVzS3K84E3LS5q.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(this.uWSCP9nNIvOv50z = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(context)));
            // Built from a factory that takes no inputs, yet it goes through the same wrapping
            // call as the others.
            this.PXu1F5zxjkgxpe = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(VZA7N37yHAlosolj2ie.elh3m8mA6niUvVajNW9LW());
            this.Fzyw78UOLvTDHnQzrwByDQq = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(settings);
            // Depends only on the config provider assigned just above.
            this.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(com.google.firebase.sessions.ysK3yrfLhzipylgT64PGjTOB829z9.BVZqDBHpDcDnJKe1Y1(this.BVZqDBHpDcDnJKe1Y1));
            // Stores the provider for the third constructor argument in HkxxqwJ4E0 and keeps a
            // cast view of it, because the factory on the next line takes that parameter type
            // rather than the field's declared type.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.MuIFGFiSzXwLtjPbxSOrZIswFm coroutineContext2Factory = (JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.MuIFGFiSzXwLtjPbxSOrZIswFm) (this.HkxxqwJ4E0 = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(coroutineContext2));
            this.xI4XZkYmTFIS = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(LaL1YrIV5Kti5svVzS3K84E3LS5q.VZA7N37yHAlosolj2ie.elh3m8mA6niUvVajNW9LW(this.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V,
                    coroutineContext2Factory));
            // The second constructor argument, the context set through evWq7ToOEBINw, becomes
            // MY0RtTdBRtw3qTw. It feeds the MV9l3Rc2Ku6TrNYHGEvyfEJ, ds6L0UqWd3Tz3VPRZAs,
            // RbsNK1gBP1wl8JvjeXSLRCTV1e4Y and hq0Nlf9HXAmu3OKsXAwLGS4f steps.
            this.MY0RtTdBRtw3qTw = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(coroutineContext);
            // Pairs the context provider with the third-argument coroutine context; the result is
            // kept in a local as well, and the next step reads that local.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki contextStoreProvider = this.Z64So7u6f05IxfAdDT = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(QqttSpLccyLVaZ5.elh3m8mA6niUvVajNW9LW(this.uWSCP9nNIvOv50z,
                    this.HkxxqwJ4E0));
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki storeAccessProvider = this.MV9l3Rc2Ku6TrNYHGEvyfEJ = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(e7CP9SfsywELmhp.elh3m8mA6niUvVajNW9LW(this.MY0RtTdBRtw3qTw,
                    this.PXu1F5zxjkgxpe, contextStoreProvider));
            // Joins five earlier providers, with xI4XZkYmTFIS cast to the parameter type the
            // factory expects. It reads PXu1F5zxjkgxpe, Fzyw78UOLvTDHnQzrwByDQq,
            // rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V and two locals, so moving it above any of their
            // assignments would pass null.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki combinedProvider = this.kRgpzNGkXRL = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(LaL1YrIV5Kti5svVzS3K84E3LS5q.O6OypAMjaiDP8M0B43mRP1QZtFJs.elh3m8mA6niUvVajNW9LW(this.PXu1F5zxjkgxpe,
                    this.Fzyw78UOLvTDHnQzrwByDQq, this.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V,
                    (bNdx0mm2UTzh9nfkozvNzLa.LK4IOHuBqqYKTl1JGu2O2aS) this.xI4XZkYmTFIS, storeAccessProvider));
            // Combines the context-based provider from the second step with the combined provider
            // above. I302DbKl8a4hA3 is then shared by the ds6L0UqWd3Tz3VPRZAs,
            // RbsNK1gBP1wl8JvjeXSLRCTV1e4Y and hq0Nlf9HXAmu3OKsXAwLGS4f steps.
            this.I302DbKl8a4hA3 = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(Z4N8T9AG8azHd79uvOEmM1rS0z.elh3m8mA6niUvVajNW9LW((bNdx0mm2UTzh9nfkozvNzLa.LK4IOHuBqqYKTl1JGu2O2aS) this.evWq7ToOEBINw,
                    combinedProvider));
            // Another factory with no inputs. Its provider is used twice: through the local on the
            // next line and through the field in the Y2kkt2vnJEqrUJ9NlbZjoVk step.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki defaultInstanceProvider = this.K1WvNSHGB0cI = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(O6OypAMjaiDP8M0B43mRP1QZtFJs.elh3m8mA6niUvVajNW9LW());
            this.u2evYiD8NwCox1eB = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(eSZhWxOq2xLst6fhnfT.elh3m8mA6niUvVajNW9LW(this.PXu1F5zxjkgxpe,
                    defaultInstanceProvider));
            // The async provider input is stored in a370n0pBD7JYMinI9bebGh inside this expression
            // and wrapped once more before the next step uses it.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki wrappedProvider = this.mF2wtL1vnv9wCc = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(vkdkjyjOhiytANYhQNE.EXYIxBJ7Qk2YhMoqh.elh3m8mA6niUvVajNW9LW(this.a370n0pBD7JYMinI9bebGh = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.ysK3yrfLhzipylgT64PGjTOB829z9.elh3m8mA6niUvVajNW9LW(provider)));
            // Uses both the config and settings providers together with I302DbKl8a4hA3, the
            // wrapped async provider and the second-argument coroutine context. Each of these must
            // be assigned above this line.
            this.ds6L0UqWd3Tz3VPRZAs = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(O1DNBDSOgLXQ9Umj5X.elh3m8mA6niUvVajNW9LW(this.BVZqDBHpDcDnJKe1Y1,
                    this.Fzyw78UOLvTDHnQzrwByDQq, this.I302DbKl8a4hA3, wrappedProvider, this.MY0RtTdBRtw3qTw));
            // Derived only from u2evYiD8NwCox1eB, then passed with the context and the
            // third-argument coroutine context into QdTssKxwdntJ16X0eN0Z5Mgtaj.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki derivedProvider = this.ZuBBBQ7wetAA2oEM52tCUgZh1Z = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(PirCyLzi1iO3R.elh3m8mA6niUvVajNW9LW(this.u2evYiD8NwCox1eB));
            this.QdTssKxwdntJ16X0eN0Z5Mgtaj = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(z9Dv4niie8ki.elh3m8mA6niUvVajNW9LW(this.uWSCP9nNIvOv50z,
                    this.HkxxqwJ4E0, derivedProvider));
            // Combines the context provider with the input-free K1WvNSHGB0cI provider; the local
            // feeds the seven-input step below.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki contextInstanceProvider = this.Y2kkt2vnJEqrUJ9NlbZjoVk = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(I6SJpNJtJjXfh7vUZuKT.elh3m8mA6niUvVajNW9LW(this.uWSCP9nNIvOv50z,
                    this.K1WvNSHGB0cI));
            // Builds RbsNK1gBP1wl8JvjeXSLRCTV1e4Y from seven providers, the widest fan-in in the
            // graph, stores it inline and wraps it again as rQh5zVjzZooA6mrL. Every listed
            // provider must already be assigned, so this step must stay after the
            // Y2kkt2vnJEqrUJ9NlbZjoVk line.
            JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.z9Dv4niie8ki wrappedResultProvider = this.rQh5zVjzZooA6mrL = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(QfCrrnZJsrtSLOtK10UH7kVE5.elh3m8mA6niUvVajNW9LW(this.RbsNK1gBP1wl8JvjeXSLRCTV1e4Y = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(fU0FEOUqkEtHAhOhJZTgy3Iwb.elh3m8mA6niUvVajNW9LW(this.I302DbKl8a4hA3,
                    this.u2evYiD8NwCox1eB, (bNdx0mm2UTzh9nfkozvNzLa.LK4IOHuBqqYKTl1JGu2O2aS) this.ds6L0UqWd3Tz3VPRZAs,
                    this.PXu1F5zxjkgxpe, this.QdTssKxwdntJ16X0eN0Z5Mgtaj, contextInstanceProvider, this.MY0RtTdBRtw3qTw))));
            // Last step: combines config, I302DbKl8a4hA3, the second-argument coroutine context
            // and the wrapped result from the line above into the provider behind the first
            // accessor.
            this.hq0Nlf9HXAmu3OKsXAwLGS4f = JD8TrrvIgOZQtsu2rS4V5AqnGb8Pz.LK4IOHuBqqYKTl1JGu2O2aS.elh3m8mA6niUvVajNW9LW(CsvO0ygqCAik96AH0As.elh3m8mA6niUvVajNW9LW(this.BVZqDBHpDcDnJKe1Y1,
                    this.I302DbKl8a4hA3, this.MY0RtTdBRtw3qTw, wrappedResultProvider));
        }
    }
}
