<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>User</title></head>
<body>
<p>message: <c:out value="${message}" /></p>
<p>username: <c:out value="${username}" /></p>
<p>password: <c:out value="${password}" /></p>
<p>users:</p>
<ul>
<c:forEach var="user" items="${users}">
	<li><c:out value="${user.username}" /></li>
</c:forEach>
</ul>
</body>
</html>
