package com.mimenex.trading.modules.trading.drawing.settings;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DrawingToolsSettings extends GeneratedMessageLite<DrawingToolsSettings, DrawingToolsSettings.DrawingToolsSettingsBuilder> implements MessageLiteOrBuilder {
    private static final DrawingToolsSettings DEFAULT_INSTANCE;
    public static final int HORIZONTALLINES_FIELD_NUMBER = 2;
    private static volatile Parser<DrawingToolsSettings> PARSER = null;
    public static final int TRENDLINES_FIELD_NUMBER = 3;
    public static final int VERTICALLINES_FIELD_NUMBER = 1;
    private MapFieldLite<Integer, HorizontalLines> horizontalLines_ = MapFieldLite.emptyMapField();
    private MapFieldLite<Integer, TrendLines> trendLines_ = MapFieldLite.emptyMapField();
    private MapFieldLite<Integer, VerticalLines> verticalLines_ = MapFieldLite.emptyMapField();

    static {
        DrawingToolsSettings drawingToolsSettings = new DrawingToolsSettings();
        DEFAULT_INSTANCE = drawingToolsSettings;
        GeneratedMessageLite.registerDefaultInstance(DrawingToolsSettings.class, drawingToolsSettings);
    }

    private static final class HorizontalLinesEntryHolder {
        static final MapEntryLite<Integer, HorizontalLines> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, HorizontalLines.getDefaultInstance());
    }

    private static final class TrendLinesEntryHolder {
        static final MapEntryLite<Integer, TrendLines> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, TrendLines.getDefaultInstance());
    }

    private static final class VerticalLinesEntryHolder {
        static final MapEntryLite<Integer, VerticalLines> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, VerticalLines.getDefaultInstance());
    }

    public static final class HorizontalLine extends GeneratedMessageLite<HorizontalLine, HorizontalLine.HorizontalLineBuilder> implements HorizontalLineOrBuilder {
        private static final HorizontalLine DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<HorizontalLine> PARSER = null;
        public static final int POINT_FIELD_NUMBER = 4;
        public static final int STYLE_FIELD_NUMBER = 3;
        public static final int TIMEUPDATED_FIELD_NUMBER = 2;
        private int bitField0_;
        private long id_;
        private Point point_;
        private LineStyle style_;
        private long timeUpdated_;

        public static final class HorizontalLineBuilder extends GeneratedMessageLite.Builder<HorizontalLine, HorizontalLineBuilder> implements HorizontalLineOrBuilder {
            private HorizontalLineBuilder() {
                super(HorizontalLine.defaultInstance());
            }

            public long getId() {
                return this.instance.getId();
            }

            public long getTimeUpdated() {
                return this.instance.getTimeUpdated();
            }

            public LineStyle getStyle() {
                return this.instance.getStyle();
            }

            public Point getPoint() {
                return this.instance.getPoint();
            }

            public HorizontalLineBuilder setId(long value) {
                copyOnWrite();
                HorizontalLine.applyId(this.instance, value);
                return this;
            }

            public HorizontalLineBuilder setPoint(Point value) {
                copyOnWrite();
                HorizontalLine.applyPoint(this.instance, value);
                return this;
            }

            public HorizontalLineBuilder setStyle(LineStyle value) {
                copyOnWrite();
                HorizontalLine.applyStyle(this.instance, value);
                return this;
            }

            public HorizontalLineBuilder setTimeUpdated(long value) {
                copyOnWrite();
                HorizontalLine.applyTimeUpdated(this.instance, value);
                return this;
            }
        }

        static {
            HorizontalLine horizontalLine = new HorizontalLine();
            DEFAULT_INSTANCE = horizontalLine;
            GeneratedMessageLite.registerDefaultInstance(HorizontalLine.class, horizontalLine);
        }

        private HorizontalLine() {
        }

        static void applyId(HorizontalLine horizontalLine, long value) {
            horizontalLine.setId(value);
        }

        private void clearId() {
            this.id_ = 0;
        }

        static void applyPoint(HorizontalLine horizontalLine, Point value) {
            horizontalLine.setPoint(value);
        }

        private void clearPoint() {
            this.point_ = null;
            this.bitField0_ &= -3;
        }

        static void applyStyle(HorizontalLine horizontalLine, LineStyle value) {
            horizontalLine.setStyle(value);
        }

        private void clearStyle() {
            this.style_ = null;
            this.bitField0_ &= -2;
        }

        static void applyTimeUpdated(HorizontalLine horizontalLine, long value) {
            horizontalLine.setTimeUpdated(value);
        }

        private void clearTimeUpdated() {
            this.timeUpdated_ = 0;
        }

        public static HorizontalLine getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePoint(Point value) {
            value.getClass();
            if (this.point_ == null || this.point_ == Point.getDefaultInstance()) {
                this.point_ = value;
            } else {
                this.point_ = Point.newBuilder(this.point_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergeStyle(LineStyle value) {
            value.getClass();
            if (this.style_ == null || this.style_ == LineStyle.getDefaultInstance()) {
                this.style_ = value;
            } else {
                this.style_ = LineStyle.newBuilder(this.style_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static HorizontalLineBuilder newBuilder() {
            return (HorizontalLineBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HorizontalLineBuilder newBuilder(HorizontalLine horizontal) {
            return DEFAULT_INSTANCE.createBuilder(horizontal);
        }

        public static HorizontalLine parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HorizontalLine parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HorizontalLine parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HorizontalLine parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HorizontalLine parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HorizontalLine parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HorizontalLine parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HorizontalLine parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HorizontalLine parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HorizontalLine parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HorizontalLine parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HorizontalLine parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<HorizontalLine> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void setPoint(Point value) {
            value.getClass();
            this.point_ = value;
            this.bitField0_ |= 2;
        }

        private void setStyle(LineStyle value) {
            value.getClass();
            this.style_ = value;
            this.bitField0_ |= 1;
        }

        private void setTimeUpdated(long value) {
            this.timeUpdated_ = value;
        }

        static HorizontalLine defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<HorizontalLine> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HorizontalLine();
                case NEW_BUILDER:
                    return new HorizontalLineBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u1009\u0000\u0004\u1009\u0001", new Object[]{"bitField0_", "id_", "timeUpdated_", "style_", "point_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HorizontalLine> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (HorizontalLine.class) {
                            Parser<HorizontalLine> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<HorizontalLine> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public long getId() {
            return this.id_;
        }

        public Point getPoint() {
            Point point = this.point_;
            return point == null ? Point.getDefaultInstance() : point;
        }

        public LineStyle getStyle() {
            LineStyle lineStyle = this.style_;
            return lineStyle == null ? LineStyle.getDefaultInstance() : lineStyle;
        }

        public long getTimeUpdated() {
            return this.timeUpdated_;
        }

        public boolean hasPoint() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasStyle() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public interface HorizontalLineOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class HorizontalLines extends GeneratedMessageLite<HorizontalLines, HorizontalLines.HorizontalLinesBuilder> implements MessageLiteOrBuilder {
        private static final HorizontalLines DEFAULT_INSTANCE;
        public static final int HORIZONTALLINES_FIELD_NUMBER = 1;
        private static volatile Parser<HorizontalLines> PARSER = null;
        private Internal.ProtobufList<HorizontalLine> horizontalLines_ = GeneratedMessageLite.emptyProtobufList();

        public static final class HorizontalLinesBuilder extends GeneratedMessageLite.Builder<HorizontalLines, HorizontalLinesBuilder> implements MessageLiteOrBuilder {
            private HorizontalLinesBuilder() {
                super(HorizontalLines.defaultInstance());
            }

            public HorizontalLinesBuilder addHorizontalLine(HorizontalLine value) {
                copyOnWrite();
                HorizontalLines.appendHorizontalLine(this.instance, value);
                return this;
            }

            public HorizontalLinesBuilder removeHorizontalLine(int index) {
                copyOnWrite();
                HorizontalLines.removeHorizontalLineAt(this.instance, index);
                return this;
            }

            public HorizontalLinesBuilder setHorizontalLine(int index, HorizontalLine value) {
                copyOnWrite();
                HorizontalLines.replaceHorizontalLineAt(this.instance, index, value);
                return this;
            }
        }

        static {
            HorizontalLines horizontalLines = new HorizontalLines();
            DEFAULT_INSTANCE = horizontalLines;
            GeneratedMessageLite.registerDefaultInstance(HorizontalLines.class, horizontalLines);
        }

        private HorizontalLines() {
        }

        static void appendHorizontalLine(HorizontalLines horizontalLines, HorizontalLine horizontalLine) {
            horizontalLines.addHorizontalLines(horizontalLine);
        }

        private void addHorizontalLines(HorizontalLine value) {
            value.getClass();
            ensureHorizontalLinesIsMutable();
            this.horizontalLines_.add(value);
        }

        private void addHorizontalLines(int index, HorizontalLine value) {
            value.getClass();
            ensureHorizontalLinesIsMutable();
            this.horizontalLines_.add(index, value);
        }

        private void addAllHorizontalLines(Iterable<? extends HorizontalLine> values) {
            ensureHorizontalLinesIsMutable();
            AbstractMessageLite.addAll(values, this.horizontalLines_);
        }

        private void clearHorizontalLines() {
            this.horizontalLines_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static HorizontalLines getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void ensureHorizontalLinesIsMutable() {
            Internal.ProtobufList<HorizontalLine> list = this.horizontalLines_;
            if (!list.isModifiable()) {
                this.horizontalLines_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static HorizontalLinesBuilder newBuilder() {
            return (HorizontalLinesBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HorizontalLinesBuilder newBuilder(HorizontalLines horizontal) {
            return DEFAULT_INSTANCE.createBuilder(horizontal);
        }

        public static HorizontalLines parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HorizontalLines parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HorizontalLines parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HorizontalLines parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HorizontalLines parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HorizontalLines parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HorizontalLines parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HorizontalLines parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HorizontalLines parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HorizontalLines parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HorizontalLines parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HorizontalLines parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<HorizontalLines> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void removeHorizontalLineAt(HorizontalLines horizontalLines, int i) {
            horizontalLines.removeHorizontalLines(i);
        }

        private void removeHorizontalLines(int index) {
            ensureHorizontalLinesIsMutable();
            this.horizontalLines_.remove(index);
        }

        static void replaceHorizontalLineAt(HorizontalLines horizontalLines, int i, HorizontalLine horizontalLine) {
            horizontalLines.setHorizontalLines(i, horizontalLine);
        }

        private void setHorizontalLines(int index, HorizontalLine value) {
            value.getClass();
            ensureHorizontalLinesIsMutable();
            this.horizontalLines_.set(index, value);
        }

        static HorizontalLines defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<HorizontalLines> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HorizontalLines();
                case NEW_BUILDER:
                    return new HorizontalLinesBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"horizontalLines_", HorizontalLine.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HorizontalLines> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (HorizontalLines.class) {
                            Parser<HorizontalLines> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<HorizontalLines> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public HorizontalLine getHorizontalLines(int index) {
            return this.horizontalLines_.get(index);
        }

        public int getHorizontalLinesCount() {
            return this.horizontalLines_.size();
        }

        public List<HorizontalLine> getHorizontalLinesList() {
            return this.horizontalLines_;
        }

        public HorizontalLineOrBuilder getHorizontalLinesOrBuilder(int index) {
            return this.horizontalLines_.get(index);
        }

        public List<? extends HorizontalLineOrBuilder> getHorizontalLinesOrBuilderList() {
            return this.horizontalLines_;
        }
    }

    public static final class LineStyle extends GeneratedMessageLite<LineStyle, LineStyle.LineStyleBuilder> implements MessageLiteOrBuilder {
        public static final int COLOR_FIELD_NUMBER = 1;
        private static final LineStyle DEFAULT_INSTANCE;
        public static final int DASHEDLINESTYLE_FIELD_NUMBER = 4;
        private static volatile Parser<LineStyle> PARSER = null;
        public static final int SOLIDLINESTYLE_FIELD_NUMBER = 3;
        public static final int THICKNESS_FIELD_NUMBER = 2;
        private int bitField0_;
        private int color_;
        private DashedLineStyle dashedLineStyle_;
        private SolidLineStyle solidLineStyle_;
        private float thickness_;

        public static final class DashedLineStyle extends GeneratedMessageLite<DashedLineStyle, DashedLineStyle.DashedLineStyleBuilder> implements MessageLiteOrBuilder {
            public static final int DASHGAP_FIELD_NUMBER = 2;
            public static final int DASH_FIELD_NUMBER = 1;
            private static final DashedLineStyle DEFAULT_INSTANCE;
            private static volatile Parser<DashedLineStyle> PARSER;
            private float dashGap_;
            private float dash_;

            public static final class DashedLineStyleBuilder extends GeneratedMessageLite.Builder<DashedLineStyle, DashedLineStyleBuilder> implements MessageLiteOrBuilder {
                private DashedLineStyleBuilder() {
                    super(DashedLineStyle.defaultInstance());
                }

                public DashedLineStyleBuilder setDash(float value) {
                    copyOnWrite();
                    DashedLineStyle.applyDash(this.instance, value);
                    return this;
                }

                public DashedLineStyleBuilder setDashGap(float value) {
                    copyOnWrite();
                    DashedLineStyle.applyDashGap(this.instance, value);
                    return this;
                }
            }

            static {
                DashedLineStyle dashedLineStyle = new DashedLineStyle();
                DEFAULT_INSTANCE = dashedLineStyle;
                GeneratedMessageLite.registerDefaultInstance(DashedLineStyle.class, dashedLineStyle);
            }

            private DashedLineStyle() {
            }

            static void applyDash(DashedLineStyle dashedLineStyle, float value) {
                dashedLineStyle.setDash(value);
            }

            private void clearDash() {
                this.dash_ = 0.0f;
            }

            static void applyDashGap(DashedLineStyle dashedLineStyle, float value) {
                dashedLineStyle.setDashGap(value);
            }

            private void clearDashGap() {
                this.dashGap_ = 0.0f;
            }

            public static DashedLineStyle getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static DashedLineStyleBuilder newBuilder() {
                return (DashedLineStyleBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            public static DashedLineStyleBuilder newBuilder(DashedLineStyle dashed) {
                return DEFAULT_INSTANCE.createBuilder(dashed);
            }

            public static DashedLineStyle parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static DashedLineStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static DashedLineStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static DashedLineStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static DashedLineStyle parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static DashedLineStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static DashedLineStyle parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static DashedLineStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static DashedLineStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static DashedLineStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static DashedLineStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static DashedLineStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<DashedLineStyle> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setDash(float value) {
                this.dash_ = value;
            }

            private void setDashGap(float value) {
                this.dashGap_ = value;
            }

            static DashedLineStyle defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                Parser<DashedLineStyle> parser;
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new DashedLineStyle();
                    case NEW_BUILDER:
                        return new DashedLineStyleBuilder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", new Object[]{"dash_", "dashGap_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<DashedLineStyle> parser2 = PARSER;
                        if (parser2 == null) {
                            synchronized (DashedLineStyle.class) {
                                Parser<DashedLineStyle> parser3 = PARSER;
                                parser = parser3;
                                if (parser3 == null) {
                                    Parser<DashedLineStyle> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = newParser;
                                    parser = newParser;
                                }
                            }
                            return parser;
                        }
                        return parser2;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public float getDash() {
                return this.dash_;
            }

            public float getDashGap() {
                return this.dashGap_;
            }
        }

        public static final class LineStyleBuilder extends GeneratedMessageLite.Builder<LineStyle, LineStyleBuilder> implements MessageLiteOrBuilder {
            private LineStyleBuilder() {
                super(LineStyle.defaultInstance());
            }

            public LineStyleBuilder clearDashedLineStyle() {
                copyOnWrite();
                LineStyle.resetDashedLineStyle(this.instance);
                return this;
            }

            public LineStyleBuilder clearSolidLineStyle() {
                copyOnWrite();
                LineStyle.resetSolidLineStyle(this.instance);
                return this;
            }

            public LineStyleBuilder setColor(int value) {
                copyOnWrite();
                LineStyle.applyColor(this.instance, value);
                return this;
            }

            public LineStyleBuilder setDashedLineStyle(DashedLineStyle value) {
                copyOnWrite();
                LineStyle.applyDashedLineStyle(this.instance, value);
                return this;
            }

            public LineStyleBuilder setSolidLineStyle(SolidLineStyle value) {
                copyOnWrite();
                LineStyle.applySolidLineStyle(this.instance, value);
                return this;
            }

            public LineStyleBuilder setThickness(float value) {
                copyOnWrite();
                LineStyle.applyThickness(this.instance, value);
                return this;
            }
        }

        public static final class SolidLineStyle extends GeneratedMessageLite<SolidLineStyle, SolidLineStyle.SolidLineStyleBuilder> implements MessageLiteOrBuilder {
            private static final SolidLineStyle DEFAULT_INSTANCE;
            private static volatile Parser<SolidLineStyle> PARSER;

            public static final class SolidLineStyleBuilder extends GeneratedMessageLite.Builder<SolidLineStyle, SolidLineStyleBuilder> implements MessageLiteOrBuilder {
                private SolidLineStyleBuilder() {
                    super(SolidLineStyle.defaultInstance());
                }
            }

            static {
                SolidLineStyle solidLineStyle = new SolidLineStyle();
                DEFAULT_INSTANCE = solidLineStyle;
                GeneratedMessageLite.registerDefaultInstance(SolidLineStyle.class, solidLineStyle);
            }

            private SolidLineStyle() {
            }

            public static SolidLineStyle getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static SolidLineStyleBuilder newBuilder() {
                return (SolidLineStyleBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            public static SolidLineStyleBuilder newBuilder(SolidLineStyle solid) {
                return DEFAULT_INSTANCE.createBuilder(solid);
            }

            public static SolidLineStyle parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static SolidLineStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SolidLineStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static SolidLineStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SolidLineStyle parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static SolidLineStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SolidLineStyle parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static SolidLineStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SolidLineStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static SolidLineStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SolidLineStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static SolidLineStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<SolidLineStyle> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            static SolidLineStyle defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                Parser<SolidLineStyle> parser;
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new SolidLineStyle();
                    case NEW_BUILDER:
                        return new SolidLineStyleBuilder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<SolidLineStyle> parser2 = PARSER;
                        if (parser2 == null) {
                            synchronized (SolidLineStyle.class) {
                                Parser<SolidLineStyle> parser3 = PARSER;
                                parser = parser3;
                                if (parser3 == null) {
                                    Parser<SolidLineStyle> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = newParser;
                                    parser = newParser;
                                }
                            }
                            return parser;
                        }
                        return parser2;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
        }

        static {
            LineStyle lineStyle = new LineStyle();
            DEFAULT_INSTANCE = lineStyle;
            GeneratedMessageLite.registerDefaultInstance(LineStyle.class, lineStyle);
        }

        private LineStyle() {
        }

        static void applyColor(LineStyle lineStyle, int value) {
            lineStyle.setColor(value);
        }

        private void clearColor() {
            this.color_ = 0;
        }

        static void applyThickness(LineStyle lineStyle, float value) {
            lineStyle.setThickness(value);
        }

        private void clearThickness() {
            this.thickness_ = 0.0f;
        }

        static void applySolidLineStyle(LineStyle lineStyle, SolidLineStyle value) {
            lineStyle.setSolidLineStyle(value);
        }

        static void resetSolidLineStyle(LineStyle lineStyle) {
            lineStyle.clearSolidLineStyle();
        }

        private void clearSolidLineStyle() {
            this.solidLineStyle_ = null;
            this.bitField0_ &= -2;
        }

        static void applyDashedLineStyle(LineStyle lineStyle, DashedLineStyle value) {
            lineStyle.setDashedLineStyle(value);
        }

        static void resetDashedLineStyle(LineStyle lineStyle) {
            lineStyle.clearDashedLineStyle();
        }

        private void clearDashedLineStyle() {
            this.dashedLineStyle_ = null;
            this.bitField0_ &= -3;
        }

        public static LineStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeDashedLineStyle(DashedLineStyle value) {
            value.getClass();
            if (this.dashedLineStyle_ == null || this.dashedLineStyle_ == DashedLineStyle.getDefaultInstance()) {
                this.dashedLineStyle_ = value;
            } else {
                this.dashedLineStyle_ = DashedLineStyle.newBuilder(this.dashedLineStyle_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergeSolidLineStyle(SolidLineStyle value) {
            value.getClass();
            if (this.solidLineStyle_ == null || this.solidLineStyle_ == SolidLineStyle.getDefaultInstance()) {
                this.solidLineStyle_ = value;
            } else {
                this.solidLineStyle_ = SolidLineStyle.newBuilder(this.solidLineStyle_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static LineStyleBuilder newBuilder() {
            return (LineStyleBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static LineStyleBuilder newBuilder(LineStyle style) {
            return DEFAULT_INSTANCE.createBuilder(style);
        }

        public static LineStyle parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LineStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LineStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LineStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LineStyle parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LineStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LineStyle parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LineStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LineStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LineStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LineStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LineStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<LineStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setColor(int value) {
            this.color_ = value;
        }

        private void setDashedLineStyle(DashedLineStyle value) {
            value.getClass();
            this.dashedLineStyle_ = value;
            this.bitField0_ |= 2;
        }

        private void setSolidLineStyle(SolidLineStyle value) {
            value.getClass();
            this.solidLineStyle_ = value;
            this.bitField0_ |= 1;
        }

        private void setThickness(float value) {
            this.thickness_ = value;
        }

        static LineStyle defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<LineStyle> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LineStyle();
                case NEW_BUILDER:
                    return new LineStyleBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u0001\u0003\u1009\u0000\u0004\u1009\u0001", new Object[]{"bitField0_", "color_", "thickness_", "solidLineStyle_", "dashedLineStyle_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LineStyle> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (LineStyle.class) {
                            Parser<LineStyle> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<LineStyle> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getColor() {
            return this.color_;
        }

        public DashedLineStyle getDashedLineStyle() {
            DashedLineStyle dashedLineStyle = this.dashedLineStyle_;
            return dashedLineStyle == null ? DashedLineStyle.getDefaultInstance() : dashedLineStyle;
        }

        public SolidLineStyle getSolidLineStyle() {
            SolidLineStyle solidLineStyle = this.solidLineStyle_;
            return solidLineStyle == null ? SolidLineStyle.getDefaultInstance() : solidLineStyle;
        }

        public float getThickness() {
            return this.thickness_;
        }

        public boolean hasDashedLineStyle() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSolidLineStyle() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class Point extends GeneratedMessageLite<Point, Point.PointBuilder> implements MessageLiteOrBuilder {
        private static final Point DEFAULT_INSTANCE;
        private static volatile Parser<Point> PARSER = null;
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        private long x_;
        private double y_;

        public static final class PointBuilder extends GeneratedMessageLite.Builder<Point, PointBuilder> implements MessageLiteOrBuilder {
            private PointBuilder() {
                super(Point.defaultInstance());
            }

            public long getX() {
                return this.instance.getX();
            }

            public double getY() {
                return this.instance.getY();
            }

            public PointBuilder setX(long value) {
                copyOnWrite();
                Point.applyX(this.instance, value);
                return this;
            }

            public PointBuilder setY(double value) {
                copyOnWrite();
                Point.applyY(this.instance, value);
                return this;
            }
        }

        static {
            Point point = new Point();
            DEFAULT_INSTANCE = point;
            GeneratedMessageLite.registerDefaultInstance(Point.class, point);
        }

        private Point() {
        }

        static void applyX(Point point, long value) {
            point.setX(value);
        }

        private void clearX() {
            this.x_ = 0;
        }

        static void applyY(Point point, double value) {
            point.setY(value);
        }

        private void clearY() {
            this.y_ = 0.0d;
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PointBuilder newBuilder() {
            return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PointBuilder newBuilder(Point point) {
            return DEFAULT_INSTANCE.createBuilder(point);
        }

        public static Point parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Point parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Point parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Point parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Point parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Point parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Point> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setX(long value) {
            this.x_ = value;
        }

        private void setY(double value) {
            this.y_ = value;
        }

        static Point defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<Point> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Point();
                case NEW_BUILDER:
                    return new PointBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0000", new Object[]{"x_", "y_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Point> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Point.class) {
                            Parser<Point> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<Point> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public long getX() {
            return this.x_;
        }

        public double getY() {
            return this.y_;
        }
    }

    public static final class TrendLine extends GeneratedMessageLite<TrendLine, TrendLine.TrendLineBuilder> implements TrendLineOrBuilder {
        private static final TrendLine DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<TrendLine> PARSER = null;
        public static final int POINT1_FIELD_NUMBER = 4;
        public static final int POINT2_FIELD_NUMBER = 5;
        public static final int STYLE_FIELD_NUMBER = 3;
        public static final int TIMEUPDATED_FIELD_NUMBER = 2;
        private int bitField0_;
        private long id_;
        private Point point1_;
        private Point point2_;
        private LineStyle style_;
        private long timeUpdated_;

        public static final class TrendLineBuilder extends GeneratedMessageLite.Builder<TrendLine, TrendLineBuilder> implements TrendLineOrBuilder {
            private TrendLineBuilder() {
                super(TrendLine.defaultInstance());
            }

            public long getId() {
                return this.instance.getId();
            }

            public long getTimeUpdated() {
                return this.instance.getTimeUpdated();
            }

            public LineStyle getStyle() {
                return this.instance.getStyle();
            }

            public Point getPoint1() {
                return this.instance.getPoint1();
            }

            public Point getPoint2() {
                return this.instance.getPoint2();
            }

            public TrendLineBuilder setId(long value) {
                copyOnWrite();
                TrendLine.applyId(this.instance, value);
                return this;
            }

            public TrendLineBuilder setPoint1(Point value) {
                copyOnWrite();
                TrendLine.applyPoint1(this.instance, value);
                return this;
            }

            public TrendLineBuilder setPoint2(Point value) {
                copyOnWrite();
                TrendLine.applyPoint2(this.instance, value);
                return this;
            }

            public TrendLineBuilder setStyle(LineStyle value) {
                copyOnWrite();
                TrendLine.applyStyle(this.instance, value);
                return this;
            }

            public TrendLineBuilder setTimeUpdated(long value) {
                copyOnWrite();
                TrendLine.applyTimeUpdated(this.instance, value);
                return this;
            }
        }

        static {
            TrendLine trendLine = new TrendLine();
            DEFAULT_INSTANCE = trendLine;
            GeneratedMessageLite.registerDefaultInstance(TrendLine.class, trendLine);
        }

        private TrendLine() {
        }

        static void applyId(TrendLine trendLine, long value) {
            trendLine.setId(value);
        }

        private void clearId() {
            this.id_ = 0;
        }

        static void applyPoint1(TrendLine trendLine, Point value) {
            trendLine.setPoint1(value);
        }

        private void clearPoint1() {
            this.point1_ = null;
            this.bitField0_ &= -3;
        }

        static void applyPoint2(TrendLine trendLine, Point value) {
            trendLine.setPoint2(value);
        }

        private void clearPoint2() {
            this.point2_ = null;
            this.bitField0_ &= -5;
        }

        static void applyStyle(TrendLine trendLine, LineStyle value) {
            trendLine.setStyle(value);
        }

        private void clearStyle() {
            this.style_ = null;
            this.bitField0_ &= -2;
        }

        static void applyTimeUpdated(TrendLine trendLine, long value) {
            trendLine.setTimeUpdated(value);
        }

        private void clearTimeUpdated() {
            this.timeUpdated_ = 0;
        }

        public static TrendLine getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePoint1(Point value) {
            value.getClass();
            if (this.point1_ == null || this.point1_ == Point.getDefaultInstance()) {
                this.point1_ = value;
            } else {
                this.point1_ = Point.newBuilder(this.point1_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergePoint2(Point value) {
            value.getClass();
            if (this.point2_ == null || this.point2_ == Point.getDefaultInstance()) {
                this.point2_ = value;
            } else {
                this.point2_ = Point.newBuilder(this.point2_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        private void mergeStyle(LineStyle value) {
            value.getClass();
            if (this.style_ == null || this.style_ == LineStyle.getDefaultInstance()) {
                this.style_ = value;
            } else {
                this.style_ = LineStyle.newBuilder(this.style_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static TrendLineBuilder newBuilder() {
            return (TrendLineBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TrendLineBuilder newBuilder(TrendLine trend) {
            return DEFAULT_INSTANCE.createBuilder(trend);
        }

        public static TrendLine parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TrendLine parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrendLine parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrendLine parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrendLine parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrendLine parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrendLine parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrendLine parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrendLine parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrendLine parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrendLine parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrendLine parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<TrendLine> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void setPoint1(Point value) {
            value.getClass();
            this.point1_ = value;
            this.bitField0_ |= 2;
        }

        private void setPoint2(Point value) {
            value.getClass();
            this.point2_ = value;
            this.bitField0_ |= 4;
        }

        private void setStyle(LineStyle value) {
            value.getClass();
            this.style_ = value;
            this.bitField0_ |= 1;
        }

        private void setTimeUpdated(long value) {
            this.timeUpdated_ = value;
        }

        static TrendLine defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<TrendLine> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TrendLine();
                case NEW_BUILDER:
                    return new TrendLineBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002", new Object[]{"bitField0_", "id_", "timeUpdated_", "style_", "point1_", "point2_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TrendLine> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (TrendLine.class) {
                            Parser<TrendLine> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<TrendLine> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public long getId() {
            return this.id_;
        }

        public Point getPoint1() {
            Point point = this.point1_;
            return point == null ? Point.getDefaultInstance() : point;
        }

        public Point getPoint2() {
            Point point = this.point2_;
            return point == null ? Point.getDefaultInstance() : point;
        }

        public LineStyle getStyle() {
            LineStyle lineStyle = this.style_;
            return lineStyle == null ? LineStyle.getDefaultInstance() : lineStyle;
        }

        public long getTimeUpdated() {
            return this.timeUpdated_;
        }

        public boolean hasPoint1() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasPoint2() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasStyle() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public interface TrendLineOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class TrendLines extends GeneratedMessageLite<TrendLines, TrendLines.TrendLinesBuilder> implements MessageLiteOrBuilder {
        private static final TrendLines DEFAULT_INSTANCE;
        private static volatile Parser<TrendLines> PARSER = null;
        public static final int TRENDLINES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<TrendLine> trendLines_ = GeneratedMessageLite.emptyProtobufList();

        public static final class TrendLinesBuilder extends GeneratedMessageLite.Builder<TrendLines, TrendLinesBuilder> implements MessageLiteOrBuilder {
            private TrendLinesBuilder() {
                super(TrendLines.defaultInstance());
            }

            public TrendLinesBuilder addTrendLine(TrendLine value) {
                copyOnWrite();
                TrendLines.appendTrendLine(this.instance, value);
                return this;
            }

            public TrendLinesBuilder removeTrendLine(int index) {
                copyOnWrite();
                TrendLines.removeTrendLineAt(this.instance, index);
                return this;
            }

            public TrendLinesBuilder setTrendLine(int index, TrendLine value) {
                copyOnWrite();
                TrendLines.replaceTrendLineAt(this.instance, index, value);
                return this;
            }
        }

        static {
            TrendLines trendLines = new TrendLines();
            DEFAULT_INSTANCE = trendLines;
            GeneratedMessageLite.registerDefaultInstance(TrendLines.class, trendLines);
        }

        private TrendLines() {
        }

        static void appendTrendLine(TrendLines trendLines, TrendLine trendLine) {
            trendLines.addTrendLines(trendLine);
        }

        private void addTrendLines(TrendLine value) {
            value.getClass();
            ensureTrendLinesIsMutable();
            this.trendLines_.add(value);
        }

        private void addTrendLines(int index, TrendLine value) {
            value.getClass();
            ensureTrendLinesIsMutable();
            this.trendLines_.add(index, value);
        }

        private void addAllTrendLines(Iterable<? extends TrendLine> values) {
            ensureTrendLinesIsMutable();
            AbstractMessageLite.addAll(values, this.trendLines_);
        }

        private void clearTrendLines() {
            this.trendLines_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static TrendLines getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void ensureTrendLinesIsMutable() {
            Internal.ProtobufList<TrendLine> list = this.trendLines_;
            if (!list.isModifiable()) {
                this.trendLines_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static TrendLinesBuilder newBuilder() {
            return (TrendLinesBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TrendLinesBuilder newBuilder(TrendLines trend) {
            return DEFAULT_INSTANCE.createBuilder(trend);
        }

        public static TrendLines parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TrendLines parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrendLines parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrendLines parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrendLines parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrendLines parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrendLines parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrendLines parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrendLines parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrendLines parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrendLines parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrendLines parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<TrendLines> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void removeTrendLineAt(TrendLines trendLines, int i) {
            trendLines.removeTrendLines(i);
        }

        private void removeTrendLines(int index) {
            ensureTrendLinesIsMutable();
            this.trendLines_.remove(index);
        }

        static void replaceTrendLineAt(TrendLines trendLines, int i, TrendLine trendLine) {
            trendLines.setTrendLines(i, trendLine);
        }

        private void setTrendLines(int index, TrendLine value) {
            value.getClass();
            ensureTrendLinesIsMutable();
            this.trendLines_.set(index, value);
        }

        static TrendLines defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<TrendLines> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TrendLines();
                case NEW_BUILDER:
                    return new TrendLinesBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"trendLines_", TrendLine.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TrendLines> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (TrendLines.class) {
                            Parser<TrendLines> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<TrendLines> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public TrendLine getTrendLines(int index) {
            return this.trendLines_.get(index);
        }

        public int getTrendLinesCount() {
            return this.trendLines_.size();
        }

        public List<TrendLine> getTrendLinesList() {
            return this.trendLines_;
        }

        public TrendLineOrBuilder getTrendLinesOrBuilder(int index) {
            return this.trendLines_.get(index);
        }

        public List<? extends TrendLineOrBuilder> getTrendLinesOrBuilderList() {
            return this.trendLines_;
        }
    }

    public static final class VerticalLine extends GeneratedMessageLite<VerticalLine, VerticalLine.VerticalLineBuilder> implements VerticalLineOrBuilder {
        private static final VerticalLine DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<VerticalLine> PARSER = null;
        public static final int POINT_FIELD_NUMBER = 4;
        public static final int STYLE_FIELD_NUMBER = 3;
        public static final int TIMEUPDATED_FIELD_NUMBER = 2;
        private int bitField0_;
        private long id_;
        private Point point_;
        private LineStyle style_;
        private long timeUpdated_;

        public static final class VerticalLineBuilder extends GeneratedMessageLite.Builder<VerticalLine, VerticalLineBuilder> implements VerticalLineOrBuilder {
            private VerticalLineBuilder() {
                super(VerticalLine.defaultInstance());
            }

            public long getId() {
                return this.instance.getId();
            }

            public long getTimeUpdated() {
                return this.instance.getTimeUpdated();
            }

            public LineStyle getStyle() {
                return this.instance.getStyle();
            }

            public Point getPoint() {
                return this.instance.getPoint();
            }

            public VerticalLineBuilder setId(long value) {
                copyOnWrite();
                VerticalLine.applyId(this.instance, value);
                return this;
            }

            public VerticalLineBuilder setPoint(Point value) {
                copyOnWrite();
                VerticalLine.applyPoint(this.instance, value);
                return this;
            }

            public VerticalLineBuilder setStyle(LineStyle value) {
                copyOnWrite();
                VerticalLine.applyStyle(this.instance, value);
                return this;
            }

            public VerticalLineBuilder setTimeUpdated(long value) {
                copyOnWrite();
                VerticalLine.applyTimeUpdated(this.instance, value);
                return this;
            }
        }

        static {
            VerticalLine verticalLine = new VerticalLine();
            DEFAULT_INSTANCE = verticalLine;
            GeneratedMessageLite.registerDefaultInstance(VerticalLine.class, verticalLine);
        }

        private VerticalLine() {
        }

        static void applyId(VerticalLine verticalLine, long value) {
            verticalLine.setId(value);
        }

        private void clearId() {
            this.id_ = 0;
        }

        static void applyPoint(VerticalLine verticalLine, Point value) {
            verticalLine.setPoint(value);
        }

        private void clearPoint() {
            this.point_ = null;
            this.bitField0_ &= -3;
        }

        static void applyStyle(VerticalLine verticalLine, LineStyle value) {
            verticalLine.setStyle(value);
        }

        private void clearStyle() {
            this.style_ = null;
            this.bitField0_ &= -2;
        }

        static void applyTimeUpdated(VerticalLine verticalLine, long value) {
            verticalLine.setTimeUpdated(value);
        }

        private void clearTimeUpdated() {
            this.timeUpdated_ = 0;
        }

        public static VerticalLine getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePoint(Point value) {
            value.getClass();
            if (this.point_ == null || this.point_ == Point.getDefaultInstance()) {
                this.point_ = value;
            } else {
                this.point_ = Point.newBuilder(this.point_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergeStyle(LineStyle value) {
            value.getClass();
            if (this.style_ == null || this.style_ == LineStyle.getDefaultInstance()) {
                this.style_ = value;
            } else {
                this.style_ = LineStyle.newBuilder(this.style_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static VerticalLineBuilder newBuilder() {
            return (VerticalLineBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static VerticalLineBuilder newBuilder(VerticalLine vertical) {
            return DEFAULT_INSTANCE.createBuilder(vertical);
        }

        public static VerticalLine parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VerticalLine parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VerticalLine parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VerticalLine parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VerticalLine parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VerticalLine parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VerticalLine parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VerticalLine parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VerticalLine parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VerticalLine parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VerticalLine parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VerticalLine parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<VerticalLine> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void setPoint(Point value) {
            value.getClass();
            this.point_ = value;
            this.bitField0_ |= 2;
        }

        private void setStyle(LineStyle value) {
            value.getClass();
            this.style_ = value;
            this.bitField0_ |= 1;
        }

        private void setTimeUpdated(long value) {
            this.timeUpdated_ = value;
        }

        static VerticalLine defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<VerticalLine> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new VerticalLine();
                case NEW_BUILDER:
                    return new VerticalLineBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u1009\u0000\u0004\u1009\u0001", new Object[]{"bitField0_", "id_", "timeUpdated_", "style_", "point_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<VerticalLine> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (VerticalLine.class) {
                            Parser<VerticalLine> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<VerticalLine> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public long getId() {
            return this.id_;
        }

        public Point getPoint() {
            Point point = this.point_;
            return point == null ? Point.getDefaultInstance() : point;
        }

        public LineStyle getStyle() {
            LineStyle lineStyle = this.style_;
            return lineStyle == null ? LineStyle.getDefaultInstance() : lineStyle;
        }

        public long getTimeUpdated() {
            return this.timeUpdated_;
        }

        public boolean hasPoint() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasStyle() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public interface VerticalLineOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class VerticalLines extends GeneratedMessageLite<VerticalLines, VerticalLines.VerticalLinesBuilder> implements MessageLiteOrBuilder {
        private static final VerticalLines DEFAULT_INSTANCE;
        private static volatile Parser<VerticalLines> PARSER = null;
        public static final int VERTICALLINES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<VerticalLine> verticalLines_ = GeneratedMessageLite.emptyProtobufList();

        public static final class VerticalLinesBuilder extends GeneratedMessageLite.Builder<VerticalLines, VerticalLinesBuilder> implements MessageLiteOrBuilder {
            private VerticalLinesBuilder() {
                super(VerticalLines.defaultInstance());
            }

            public VerticalLinesBuilder addVerticalLine(VerticalLine value) {
                copyOnWrite();
                VerticalLines.appendVerticalLine(this.instance, value);
                return this;
            }

            public VerticalLinesBuilder removeVerticalLine(int index) {
                copyOnWrite();
                VerticalLines.removeVerticalLineAt(this.instance, index);
                return this;
            }

            public VerticalLinesBuilder setVerticalLine(int index, VerticalLine value) {
                copyOnWrite();
                VerticalLines.replaceVerticalLineAt(this.instance, index, value);
                return this;
            }
        }

        static {
            VerticalLines verticalLines = new VerticalLines();
            DEFAULT_INSTANCE = verticalLines;
            GeneratedMessageLite.registerDefaultInstance(VerticalLines.class, verticalLines);
        }

        private VerticalLines() {
        }

        static void appendVerticalLine(VerticalLines verticalLines, VerticalLine verticalLine) {
            verticalLines.addVerticalLines(verticalLine);
        }

        private void addVerticalLines(VerticalLine value) {
            value.getClass();
            ensureVerticalLinesIsMutable();
            this.verticalLines_.add(value);
        }

        private void addVerticalLines(int index, VerticalLine value) {
            value.getClass();
            ensureVerticalLinesIsMutable();
            this.verticalLines_.add(index, value);
        }

        private void addAllVerticalLines(Iterable<? extends VerticalLine> values) {
            ensureVerticalLinesIsMutable();
            AbstractMessageLite.addAll(values, this.verticalLines_);
        }

        private void clearVerticalLines() {
            this.verticalLines_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static VerticalLines getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void ensureVerticalLinesIsMutable() {
            Internal.ProtobufList<VerticalLine> list = this.verticalLines_;
            if (!list.isModifiable()) {
                this.verticalLines_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static VerticalLinesBuilder newBuilder() {
            return (VerticalLinesBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static VerticalLinesBuilder newBuilder(VerticalLines vertical) {
            return DEFAULT_INSTANCE.createBuilder(vertical);
        }

        public static VerticalLines parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VerticalLines parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VerticalLines parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VerticalLines parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VerticalLines parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VerticalLines parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VerticalLines parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VerticalLines parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VerticalLines parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VerticalLines parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VerticalLines parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VerticalLines parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<VerticalLines> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void removeVerticalLineAt(VerticalLines verticalLines, int i) {
            verticalLines.removeVerticalLines(i);
        }

        private void removeVerticalLines(int index) {
            ensureVerticalLinesIsMutable();
            this.verticalLines_.remove(index);
        }

        static void replaceVerticalLineAt(VerticalLines verticalLines, int i, VerticalLine verticalLine) {
            verticalLines.setVerticalLines(i, verticalLine);
        }

        private void setVerticalLines(int index, VerticalLine value) {
            value.getClass();
            ensureVerticalLinesIsMutable();
            this.verticalLines_.set(index, value);
        }

        static VerticalLines defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<VerticalLines> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new VerticalLines();
                case NEW_BUILDER:
                    return new VerticalLinesBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"verticalLines_", VerticalLine.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<VerticalLines> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (VerticalLines.class) {
                            Parser<VerticalLines> parser3 = PARSER;
                            parser = parser3;
                            if (parser3 == null) {
                                Parser<VerticalLines> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = newParser;
                                parser = newParser;
                            }
                        }
                        return parser;
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public VerticalLine getVerticalLines(int index) {
            return this.verticalLines_.get(index);
        }

        public int getVerticalLinesCount() {
            return this.verticalLines_.size();
        }

        public List<VerticalLine> getVerticalLinesList() {
            return this.verticalLines_;
        }

        public VerticalLineOrBuilder getVerticalLinesOrBuilder(int index) {
            return this.verticalLines_.get(index);
        }

        public List<? extends VerticalLineOrBuilder> getVerticalLinesOrBuilderList() {
            return this.verticalLines_;
        }
    }

    public static final class DrawingToolsSettingsBuilder extends GeneratedMessageLite.Builder<DrawingToolsSettings, DrawingToolsSettingsBuilder> implements MessageLiteOrBuilder {
        private DrawingToolsSettingsBuilder() {
            super(DrawingToolsSettings.defaultInstance());
        }

        public DrawingToolsSettingsBuilder putHorizontalLines(int key, HorizontalLines value) {
            value.getClass();
            copyOnWrite();
            DrawingToolsSettings.accessHorizontalLinesMap(this.instance).put(Integer.valueOf(key), value);
            return this;
        }

        public DrawingToolsSettingsBuilder putTrendLines(int key, TrendLines value) {
            value.getClass();
            copyOnWrite();
            DrawingToolsSettings.accessTrendLinesMap(this.instance).put(Integer.valueOf(key), value);
            return this;
        }

        public DrawingToolsSettingsBuilder putVerticalLines(int key, VerticalLines value) {
            value.getClass();
            copyOnWrite();
            DrawingToolsSettings.accessVerticalLinesMap(this.instance).put(Integer.valueOf(key), value);
            return this;
        }

        public DrawingToolsSettingsBuilder removeHorizontalLines(int key) {
            copyOnWrite();
            DrawingToolsSettings.accessHorizontalLinesMap(this.instance).remove(Integer.valueOf(key));
            return this;
        }

        public DrawingToolsSettingsBuilder removeTrendLines(int key) {
            copyOnWrite();
            DrawingToolsSettings.accessTrendLinesMap(this.instance).remove(Integer.valueOf(key));
            return this;
        }

        public DrawingToolsSettingsBuilder removeVerticalLines(int key) {
            copyOnWrite();
            DrawingToolsSettings.accessVerticalLinesMap(this.instance).remove(Integer.valueOf(key));
            return this;
        }
    }

    private DrawingToolsSettings() {
    }

    public static DrawingToolsSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private MapFieldLite<Integer, HorizontalLines> internalGetHorizontalLines() {
        return this.horizontalLines_;
    }

    private MapFieldLite<Integer, HorizontalLines> internalGetMutableHorizontalLines() {
        MapFieldLite<Integer, HorizontalLines> mapField = this.horizontalLines_;
        if (!mapField.isMutable()) {
            this.horizontalLines_ = mapField.mutableCopy();
        }
        return this.horizontalLines_;
    }

    private MapFieldLite<Integer, TrendLines> internalGetMutableTrendLines() {
        MapFieldLite<Integer, TrendLines> mapField = this.trendLines_;
        if (!mapField.isMutable()) {
            this.trendLines_ = mapField.mutableCopy();
        }
        return this.trendLines_;
    }

    private MapFieldLite<Integer, VerticalLines> internalGetMutableVerticalLines() {
        MapFieldLite<Integer, VerticalLines> mapField = this.verticalLines_;
        if (!mapField.isMutable()) {
            this.verticalLines_ = mapField.mutableCopy();
        }
        return this.verticalLines_;
    }

    private MapFieldLite<Integer, TrendLines> internalGetTrendLines() {
        return this.trendLines_;
    }

    private MapFieldLite<Integer, VerticalLines> internalGetVerticalLines() {
        return this.verticalLines_;
    }

    public static DrawingToolsSettingsBuilder newBuilder() {
        return (DrawingToolsSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DrawingToolsSettingsBuilder newBuilder(DrawingToolsSettings settings) {
        return DEFAULT_INSTANCE.createBuilder(settings);
    }

    public static DrawingToolsSettings parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DrawingToolsSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DrawingToolsSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DrawingToolsSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DrawingToolsSettings parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DrawingToolsSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DrawingToolsSettings parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DrawingToolsSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DrawingToolsSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DrawingToolsSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DrawingToolsSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DrawingToolsSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<DrawingToolsSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static DrawingToolsSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean containsHorizontalLines(int key) {
        return internalGetHorizontalLines().containsKey(key);
    }

    public boolean containsTrendLines(int key) {
        return internalGetTrendLines().containsKey(key);
    }

    public boolean containsVerticalLines(int key) {
        return internalGetVerticalLines().containsKey(key);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<DrawingToolsSettings> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DrawingToolsSettings();
            case NEW_BUILDER:
                return new DrawingToolsSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0003\u0000\u0000\u00012\u00022\u00032", new Object[]{"verticalLines_", VerticalLinesEntryHolder.entry, "horizontalLines_", HorizontalLinesEntryHolder.entry, "trendLines_", TrendLinesEntryHolder.entry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DrawingToolsSettings> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (DrawingToolsSettings.class) {
                        Parser<DrawingToolsSettings> parser3 = PARSER;
                        parser = parser3;
                        if (parser3 == null) {
                            Parser<DrawingToolsSettings> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                    return parser;
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    public Map<Integer, HorizontalLines> getHorizontalLines() {
        return getHorizontalLinesMap();
    }

    public int getHorizontalLinesCount() {
        return internalGetHorizontalLines().size();
    }

    public Map<Integer, HorizontalLines> getHorizontalLinesMap() {
        return Collections.unmodifiableMap(internalGetHorizontalLines());
    }

    public HorizontalLines getHorizontalLinesOrDefault(int key, HorizontalLines defaultValue) {
        Map<Integer, HorizontalLines> map = internalGetHorizontalLines();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public HorizontalLines getHorizontalLinesOrThrow(int key) {
        Map<Integer, HorizontalLines> map = internalGetHorizontalLines();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Deprecated
    public Map<Integer, TrendLines> getTrendLines() {
        return getTrendLinesMap();
    }

    public int getTrendLinesCount() {
        return internalGetTrendLines().size();
    }

    public Map<Integer, TrendLines> getTrendLinesMap() {
        return Collections.unmodifiableMap(internalGetTrendLines());
    }

    public TrendLines getTrendLinesOrDefault(int key, TrendLines defaultValue) {
        Map<Integer, TrendLines> map = internalGetTrendLines();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public TrendLines getTrendLinesOrThrow(int key) {
        Map<Integer, TrendLines> map = internalGetTrendLines();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Deprecated
    public Map<Integer, VerticalLines> getVerticalLines() {
        return getVerticalLinesMap();
    }

    public int getVerticalLinesCount() {
        return internalGetVerticalLines().size();
    }

    public Map<Integer, VerticalLines> getVerticalLinesMap() {
        return Collections.unmodifiableMap(internalGetVerticalLines());
    }

    public VerticalLines getVerticalLinesOrDefault(int key, VerticalLines defaultValue) {
        Map<Integer, VerticalLines> map = internalGetVerticalLines();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public VerticalLines getVerticalLinesOrThrow(int key) {
        Map<Integer, VerticalLines> map = internalGetVerticalLines();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private Map<Integer, HorizontalLines> getMutableHorizontalLinesMap() {
        return internalGetMutableHorizontalLines();
    }

    private Map<Integer, TrendLines> getMutableTrendLinesMap() {
        return internalGetMutableTrendLines();
    }

    private Map<Integer, VerticalLines> getMutableVerticalLinesMap() {
        return internalGetMutableVerticalLines();
    }

    static Map accessTrendLinesMap(DrawingToolsSettings settings) {
        return settings.getMutableTrendLinesMap();
    }

    static Map accessHorizontalLinesMap(DrawingToolsSettings settings) {
        return settings.getMutableHorizontalLinesMap();
    }

    static Map accessVerticalLinesMap(DrawingToolsSettings settings) {
        return settings.getMutableVerticalLinesMap();
    }
}
