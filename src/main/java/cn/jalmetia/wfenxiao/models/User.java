package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in user, stored locally under its access token. Shops and cart items point at this
 * row through their "User" column. The password fields only carry form input and are not stored;
 * the errors map holds the outcome of the last validate call.
 */
@Table(name = "Users", id = "_id")
public class User extends Model implements Serializable {

    @Column(name = "login")
    @SerializedName("login")
    private String login;

    @Column(name = "name")
    @SerializedName("name")
    private String name;

    @Column(name = "cellphone")
    @SerializedName("cellphone")
    private String cellphone;

    @Column(name = "avatar")
    @SerializedName("avatar")
    private String avatar;

    @Column(name = "access_token", index = true)
    @SerializedName("access_token")
    private String accessToken;

    private String password;
    private String oldPassword;
    private String passwordConfirmation;

    private Map<String, String> errors;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    /**
     * The account line of the Mine tab, e.g. "账号：13800000000".
     */
    public String getUserCount() {
        return "账号：" + (login == null ? "" : login);
    }

    public String errorMessage() {
        if (errors != null && !errors.isEmpty()) {
            return errors.entrySet().iterator().next().getValue();
        }
        return null;
    }

    public boolean validateLogin() {
        errors = new LinkedHashMap<String, String>();
        if (StringUtil.isEmpty(login)) {
            errors.put("login", "请输入账号");
        } else if (StringUtil.isEmpty(password)) {
            errors.put("password", "请输入密码");
        }
        return errors.isEmpty();
    }

    /**
     * The new password must be 6 to 16 characters, as at sign-up, and typed twice the same.
     */
    public boolean validateModifyPassword() {
        errors = new LinkedHashMap<String, String>();
        if (StringUtil.isEmpty(oldPassword)) {
            errors.put("old_password", "请输入原密码");
        } else if (StringUtil.isEmpty(password)) {
            errors.put("password", "请输入新密码");
        } else if (password.length() < 6 || password.length() > 16) {
            errors.put("password", "密码长度6-16！");
        } else if (!password.equals(passwordConfirmation)) {
            errors.put("password_confirmation", "两次输入的密码不一致");
        }
        return errors.isEmpty();
    }

    public boolean validateNickName() {
        errors = new LinkedHashMap<String, String>();
        if (StringUtil.isEmpty(name)) {
            errors.put("name", "请输入昵称");
        }
        return errors.isEmpty();
    }

    public static User findByToken(String accessToken) {
        return new Select().from(User.class)
                .where("access_token = ?", accessToken)
                .executeSingle();
    }

    /**
     * Copies the server's user onto the row stored under accessToken, or a new row, and saves it.
     */
    public static User saveOrUpdateByToken(String accessToken, User user) {
        User dbUser = findByToken(accessToken);
        if (dbUser == null) {
            dbUser = new User();
        }
        dbUser.login = user.getLogin();
        dbUser.name = user.getName();
        dbUser.cellphone = user.getCellphone();
        dbUser.avatar = user.getAvatar();
        dbUser.accessToken = accessToken;
        dbUser.save();
        return dbUser;
    }
}
