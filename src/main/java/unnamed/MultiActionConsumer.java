/*
 * Consumer that stores the arguments of one of two callbacks in shared generic fields and, on each
 * accepted value, casts them back and runs the chosen step. Which constructor was used fixes the
 * kind and what each field holds: target is the annotation processor or the channel extractor,
 * holder the field info or the tab list, and extra the class or the item context. For kind 1, the
 * consumed value is passed as a JsonObject to addTabOf along with every stored value.
 */
package unnamed;

import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;
import com.grack.nanojson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;

// Kind 0 handles reflected fields for fastjson2, kind 1 handles YouTube channel JSON items.
public final class MultiActionConsumer implements Consumer {
    public final Object target;
    public final String text;
    public final Object holder;
    public final Object extra;
    public final String secondText;
    public final String thirdText;
    /**
     * Set only by the constructors: 0 by the fastjson2 one and 1 by the YouTube one. In accept,
     * every value other than 1 takes the kind 0 path.
     */
    public final int kind;

    public MultiActionConsumer(ObjectReaderBaseModule.ReaderAnnotationProcessor readerAnnotationProcessor, String name, FieldInfo fieldInfo, Class clazz, String secondText, String thirdText) {
        this.kind = 0;
        this.target = readerAnnotationProcessor;
        this.text = name;
        this.holder = fieldInfo;
        this.extra = clazz;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            default: {
                // Kind 0 expects a reflected Field as the consumed value. It is
                // ReaderAnnotationProcessor's getFieldInfo lambda, written out: a non-public,
                // non-static field named like the property (or its two re-cased names) lends its
                // annotations to the field info, and any match marks the info as field-backed.
                Field field = (Field)o;
                FieldInfo fieldInfo = (FieldInfo)this.holder;
                // A null second or third name never matches. For example, with only the name "id"
                // given, only a field named exactly "id" passes.
                if (!field.getName().equals(this.text)
                        && (this.secondText == null || !field.getName().equals(this.secondText))
                        && (this.thirdText == null || !field.getName().equals(this.thirdText))) {
                    return;
                }
                int modifiers = field.getModifiers();
                if ((!Modifier.isPublic(modifiers)) && !Modifier.isStatic(modifiers)) {
                    ((ObjectReaderBaseModule.ReaderAnnotationProcessor)this.target).getFieldInfo(fieldInfo, (Class)this.extra, field);
                }
                // The bitwise OR keeps any feature bits already set and only adds FIELD_MASK, so
                // several matching fields have the same effect on it as one.
                fieldInfo.features |= FieldInfo.FIELD_MASK;
                return;
            }
            case 1: 
        }
        YoutubeChannelExtractor.addTabOf((YoutubeChannelExtractor)this.target, (ArrayList)this.holder, this.text, this.secondText, this.thirdText, (ChannelItemContext)this.extra, (JsonObject)o);
    }

    /**
     * On each accept, the same list and context go to addTabOf, so every JSON item consumed is
     * handled against one shared list.
     */
    public MultiActionConsumer(YoutubeChannelExtractor youtubeChannelExtractor, ArrayList arrayList, String text, String secondText, String thirdText, ChannelItemContext context) {
        this.kind = 1;
        this.target = youtubeChannelExtractor;
        this.holder = arrayList;
        this.text = text;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.extra = context;
    }
}
