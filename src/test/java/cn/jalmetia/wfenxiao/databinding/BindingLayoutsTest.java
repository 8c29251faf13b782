package cn.jalmetia.wfenxiao.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.jalmetia.wfenxiao.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Every layout DataBinderMapper knows inflates through DataBindingUtil into the binding class the
 * mapper names for it, with every public view and include found: a root tag, binding tag, id or
 * view class that does not match its binding fails here.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() throws Exception {
        // The mapper's getDataBinder switch: "case R.layout.<name>:" then "return <Class>.bind(" or
        // "return new <Class>(", comments allowed in between.
        String mapper = new String(Files.readAllBytes(Paths.get("src/main/java/android/databinding/DataBinderMapper.java")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("case R\\.layout\\.(\\w+):\\s*(?://[^\\n]*\\s*)*return (?:new )?(\\w+)[.(]").matcher(mapper);
        List<Object[]> layouts = new ArrayList<>();
        while (m.find() && m.start() < mapper.indexOf("View[] views")) {
            layouts.add(new Object[]{m.group(1), m.group(2)});
        }
        return layouts;
    }

    private final String layout;
    private final String bindingClass;

    public BindingLayoutsTest(String layout, String bindingClass) {
        this.layout = layout;
        this.bindingClass = bindingClass;
    }

    @Test
    public void inflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int id = R.layout.class.getField(layout).getInt(null);

        // Attached, so a <merge> layout with several roots binds as well.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, new FrameLayout(activity), true);

        assertNotNull(binding);
        assertEquals(bindingClass, binding.getClass().getSimpleName());
        for (Field field : binding.getClass().getFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type))) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }
}
