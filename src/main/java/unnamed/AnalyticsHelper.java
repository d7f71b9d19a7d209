package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.Utils;
import com.rensanix.android.tv.lvdou.bean.AdmUser;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 友盟统计工具类
 */
public class AnalyticsHelper {

    // 通过反射重置 MobclickAgent 中名称含 session/cache/launch 的静态字段
    public static void resetUmengFields() {
        try {
            Class<?> mobclickAgentClass = MobclickAgent.class;
            for (Field field : mobclickAgentClass.getDeclaredFields()) {
                if (field.getName().toLowerCase().contains("session") || 
                    field.getName().toLowerCase().contains("cache") || 
                    field.getName().toLowerCase().contains("launch")) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == long.class) {
                            field.setLong(null, 0L);
                        } else if (field.getType() == int.class) {
                            field.setInt(null, 0);
                        } else if (field.getType() == String.class) {
                            field.set(null, null);
                        } else if (field.getType() == boolean.class) {
                            field.setBoolean(null, false);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    
    // 统计日期格式 yyyy-MM-dd，使用设备默认时区
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }
    
    /**
     * 事件1：新设备首次启动
     * 只在 is_new_user 标记未被清除前的第一次调用时触发
     */
    public static void checkAndSetNewUser(Context context) {
        try {
            // 获取SharedPreferences
            SharedPreferences sp = context.getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            
            // 检查是否是新用户（首次安装应用）
            // 首次安装时默认值为 true，触发事件后立即设置为 false，确保只触发一次
            // 如果用户清除数据或卸载重装，SharedPreferences 会重置，is_new_user 变回 true，可以再次触发
            boolean isNewUser = sp.getBoolean("is_new_user", true);
            
            if (isNewUser) {
                // 获取当前日期
                String installDate = getCurrentDate();
                String deviceId = getDeviceId();
                
                // 发送自定义事件 1：新设备/用户首次启动
                Map<String, String> newUserParams = new HashMap<>();
                newUserParams.put("install_date", installDate);  // 安装日期
                newUserParams.put("device_id", deviceId);  // 设备ID
                newUserParams.put("first_launch_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));  // 首次启动时间
                MobclickAgent.onEvent(context, "new_device_first_launch", newUserParams);
                
                // 标记为老用户，确保后续不会再次触发此事件
                sp.edit().putBoolean("is_new_user", false).apply();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * 触发首页启动统计
     */
    public static void checkHomePageLaunch(Context context) {
        try {
            // 先重置会话，再标记页面恢复
            resetSession(context);
            
            MobclickAgent.onResume(context);
        } catch (Exception e) {
        }
    }
    
    /**
     * 获取设备ID
     * 优先使用 Utils.getUnifiedDeviceId()，失败时降级到 ANDROID_ID，再降级到时间戳
     */
    public static String getDeviceId() {
        try {
            return Utils.getUnifiedDeviceId();
        } catch (Exception e) {
            // 如果统一方法失败，降级到直接使用 ANDROID_ID
            try {
                String androidId = Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)) {
                    return androidId;
                }
            } catch (Exception ex) {
            }
            // 降级到使用时间戳（确保总有设备ID）
            return "device_" + System.currentTimeMillis();
        }
    }
    
    /**
     * 事件2：账号日活统计
     * 每个账号每天只上报一次
     */
    public static void trackDailyActive(Context context, String userId) {
        try {
            String currentDate = getCurrentDate();  // 当前日期
            String deviceId = getDeviceId();  // 设备ID
            SharedPreferences sp = context.getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            
            // 检查该账号当天是否已统计（避免同一天重复统计）
            String accountId = userId != null ? userId : "unknown";
            String accountKey = "account_active_" + accountId + "_" + currentDate;
            boolean accountTodayStat = sp.getBoolean(accountKey, false);
            
            if (!accountTodayStat) {
                Map<String, String> activeParams = new HashMap<>();
                activeParams.put("user_id", accountId);
                activeParams.put("active_date", currentDate);
                activeParams.put("device_id", deviceId);
                activeParams.put("dimension", "account");
                MobclickAgent.onEvent(context, "account_daily_active", activeParams);
                sp.edit().putBoolean(accountKey, true).apply();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * 统计登录事件
     */
    public static void trackLogin(Context context, String userId) {
        try {
            String currentDate = getCurrentDate();  // 当前日期
            String deviceId = getDeviceId();  // 设备ID
            
            // 发送登录事件（正常登录）
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("user_id", userId != null ? userId : "unknown");
            loginParams.put("login_type", "normal_login");  // 正常登录
            loginParams.put("login_date", currentDate);  // 登录日期
            loginParams.put("device_id", deviceId);  // 设备ID
            // 使用友盟SDK的用户账号登录接口
            if (userId != null && !userId.trim().isEmpty()) {
                MobclickAgent.onProfileSignIn(userId);
            }
            MobclickAgent.onEvent(context, "user_login", loginParams);
            
            // 同时触发日活统计
            trackDailyActive(context, userId);
        } catch (Exception e) {
        }
    }
    
    /**
     * 新注册账号事件
     * 上报注册事件、账号新用户事件、每日注册数事件，并累计注册帐号总数
     * 
     * @param context 上下文
     * @param userId 用户ID
     * @param registerType 注册方式
     */
    public static void trackRegister(Context context, String userId, String registerType) {
        try {
            String currentDate = getCurrentDate();  // 当前日期
            String deviceId = getDeviceId();  // 设备ID
            
            // 发送新注册账号事件
            Map<String, String> registerParams = new HashMap<>();
            registerParams.put("user_id", userId != null ? userId : "unknown");
            registerParams.put("register_type", registerType);  // 注册方式
            registerParams.put("register_date", currentDate);  // 注册日期
            registerParams.put("device_id", deviceId);  // 设备ID
            registerParams.put("register_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));  // 注册时间
            // 使用友盟SDK的用户账号登录接口
            if (userId != null && !userId.trim().isEmpty()) {
                MobclickAgent.onProfileSignIn(userId);
            }
            MobclickAgent.onEvent(context, "user_register", registerParams);
            
            // 账号维度的新用户事件
            Map<String, String> accountActiveParams = new HashMap<>();
            String accountId = userId != null ? userId : "unknown";
            accountActiveParams.put("user_id", accountId);
            accountActiveParams.put("register_date", currentDate);
            accountActiveParams.put("device_id", deviceId);
            accountActiveParams.put("register_type", registerType);
            accountActiveParams.put("dimension", "account");
            MobclickAgent.onEvent(context, "account_new_user", accountActiveParams);
            
            // 统计每天新注册账号数量
            Map<String, String> dailyRegisterParams = new HashMap<>();
            dailyRegisterParams.put("register_date", currentDate);  // 注册日期
            dailyRegisterParams.put("user_id", userId != null ? userId : "unknown");  // 用户ID
            dailyRegisterParams.put("device_id", deviceId);  // 设备ID
            dailyRegisterParams.put("register_type", registerType);  // 注册类型
            MobclickAgent.onEvent(context, "daily_register_count", dailyRegisterParams);
            
            // 本地累计注册帐号总数
            SharedPreferences sp = context.getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            int totalRegisteredUsers = sp.getInt("total_registered_users", 0);
            totalRegisteredUsers++;
            sp.edit().putInt("total_registered_users", totalRegisteredUsers).apply();
            
            // 发送注册帐号总数事件
            Map<String, String> totalRegisterParams = new HashMap<>();
            totalRegisterParams.put("total_count", String.valueOf(totalRegisteredUsers));  // 注册帐号总数
            totalRegisterParams.put("user_id", userId != null ? userId : "unknown");  // 用户ID
            totalRegisterParams.put("register_date", currentDate);  // 注册日期
            MobclickAgent.onEvent(context, "total_registered_users", totalRegisterParams);
        } catch (Exception e) {
        }
    }

    // 重置会话，结束当前会话
    public static void resetSession(Context context) {
        try {
            // 先清除所有可能影响统计的SharedPreferences
            clearUmengPreferences(context);
            
            // 获取真实用户ID（使用友盟SDK的用户账号登录接口）
            try {
                AdmUser.DataBean.UserinfoBean userInfo = HawkUser.userInfo();
                if (userInfo != null) {
                    String userId = String.valueOf(userInfo.getId());
                    if (userId != null && !userId.trim().isEmpty() && !"0".equals(userId)) {
                        MobclickAgent.onProfileSignIn(userId);
                    }
                }
            } catch (Exception e) {
            }
            
            // 暂停当前会话
            MobclickAgent.onPause(context);
            
            // 短暂延迟
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // 忽略中断异常
            }
            
            // 重新开始会话
            MobclickAgent.onResume(context);
        } catch (Exception e) {
        }
    }
    
    // 统计前清除SharedPreferences，并重置 MobclickAgent 的内部字段
    public static void clearUmengPreferences(Context context) {
        try {
            // 清除所有友盟相关的SharedPreferences
            String[] preferencesToClear = {
                "umeng_general_config",
                "umeng_it",
                "umeng_sp",
                "umeng_common_config",
                "umeng_session_id",
                "com.umeng.analytics",
                "umeng_analytics"
            };
            
            for (String prefName : preferencesToClear) {
                try {
                    context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply();
                } catch (Exception e) {
                    // 忽略单个SharedPreferences清除失败
                }
            }
        } catch (Exception e) {
        }
        try {
            resetUmengFields();
        } catch (Exception e) {
        }
    }
}
